/*
 * Tests BackgroundScanServices on StorageTest's emulated storage, where AsyncTasks stay paused
 * until the test runs them. A scan keeps one entry per distinct checksum and schedules itself
 * again on the main looper ten hours later. MD5 checksums come out as 32 lowercase hex digits, and
 * the manifest must declare CheckScanReciever.
 */
package ir.caltarex.tasvirfile.tekrari.services;

import static ir.caltarex.tasvirfile.tekrari.similar.StorageTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import ir.caltarex.tasvirfile.tekrari.similar.StorageTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class BackgroundScanServicesTest extends StorageTest {

	@Test
	public void scanKeepsEachDistinctChecksumOnceAndRunsAgainTenHoursLater() throws Exception {
		// a.jpg and b.png hold the same bytes and c.jpg differs, so three files give two distinct
		// checksums, and a list size of 2 shows duplicates are stored once.
		photo("DCIM/a.jpg", "same");
		photo("DCIM/b.png", "same");
		photo("Pictures/c.jpg", "other");
		// startCommand(0, 1) passes flags 0 and start id 1, as a real startService call would
		// deliver them.
		BackgroundScanServices service = Robolectric.buildService(BackgroundScanServices.class).create().startCommand(0, 1).get();
		finishTasks();
		assertEquals(2, service.list.size());
		for (String checksum : service.list) {
			assertTrue(checksum.matches("[0-9a-f]{32}"));
		}

		Duration nextRun = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
		// The next scheduled task is measured against the current uptime, so it must fall exactly
		// ten hours from now.
		assertEquals(Duration.ofHours(10).toMillis(), nextRun.toMillis() - SystemClock.uptimeMillis());
		photo("new.png", "new");
		// Advancing the clock ten hours runs the rescan, which picks up new.png's third checksum.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(10));
		finishTasks();
		assertEquals(3, service.list.size());
	}

	@Test
	public void md5ChecksumIsThirtyTwoLowercaseHexCharacters() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", BackgroundScanServices.getMD5Checksum(photo("abc.jpg", "abc").getPath()));
		// a leading zero byte keeps its two digits
		assertEquals("0cc175b9c0f1b6a831c399e269772661", BackgroundScanServices.getMD5Checksum(photo("a.jpg", "a").getPath()));
	}

	@Test
	public void manifestRegistersTheReceiver() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// getReceiverInfo throws when the manifest lacks the receiver, so the test passes simply
		// by not throwing.
		app.getPackageManager().getReceiverInfo(new ComponentName(app, CheckScanReciever.class), 0);
	}
}
