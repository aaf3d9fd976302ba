/*
 * Checks that the launcher intent resolves to DuplicateImage and that setting up that activity
 * starts BackgroundScanServices. Each of the three buttons must then start the expected search
 * screen with the expected type extra. getNextStartedActivity consumes the intent it returns, so
 * each click is checked right after it is made.
 */
package ir.caltarex.tasvirfile.tekrari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ir.caltarex.tasvirfile.tekrari.services.BackgroundScanServices;
import ir.caltarex.tasvirfile.tekrari.similar.AdvanceSimilarSearchActivity;
import ir.caltarex.tasvirfile.tekrari.similar.SimilarSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DuplicateImageTest {

	@Test
	public void launcherShowsTheThreeSearchesAndStartsTheBackgroundScan() {
		Context app = RuntimeEnvironment.getApplication();
		// Resolving the intent through the package manager also checks the manifest's launcher
		// entry, not just the class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(DuplicateImage.class.getName(), launch.getComponent().getClassName());
		Activity home = Robolectric.buildActivity(DuplicateImage.class, launch).setup().get();
		assertEquals(BackgroundScanServices.class.getName(),
				shadowOf(home).getNextStartedService().getComponent().getClassName());

		int[] buttons = { R.id.btnSimilarNames, R.id.btnSimilarSizes, R.id.btnExactCopies };
		Class<?>[] screens = { SimilarSearchActivity.class, SimilarSearchActivity.class, AdvanceSimilarSearchActivity.class };
		// These are parallel arrays: index i pairs a button with its screen and its expected
		// extra, so names expects 2, sizes 1 and exact copies 3.
		for (int i = 0; i < 3; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent search = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), search.getComponent().getClassName());
			// The default of 0 makes a missing extra fail the check instead of matching a real
			// type.
			assertEquals(new int[] { 2, 1, 3 }[i], search.getIntExtra(SimilarSearchActivity.SEARCH_TYPE, 0));
		}
	}
}
