/*
 * Runs the three searches end to end on emulated storage. Each search screen must show its own
 * dialog and keep it open against the back key and outside taps. After the background search it
 * must close the dialog, open ResultsActivity and finish, leaving the expected files in the static
 * result fields. Further tests check the name key rules and that FileSearcher keeps each group's
 * files together for all three types.
 */
package ir.caltarex.tasvirfile.tekrari.similar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import ir.caltarex.tasvirfile.tekrari.services.ScaningDialog;
import ir.caltarex.tasvirfile.tekrari.services.ScaningDialogNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchTest extends StorageTest {

	private void storePhotos() throws Exception {
		// By size, a1 and a2 are 4 bytes, b and c2 are 6 and c1 is 5. The name keys are a, a, b, c
		// and c. Only a1 and a2 share bytes. a3.txt would share a1's name key, yet it never
		// appears in the results.
		photo("DCIM/a1.jpg", "same");
		photo("DCIM/a2.jpg", "same");
		photo("DCIM/b.jpg", "longer");
		photo("Pictures/Old/c1.png", "c-one");
		photo("Pictures/c2.png", "c-two!");
		photo("Documents/a3.txt", "same");
	}

	/** Starts a search and checks its scanning dialog stays open until the search is done. */
	private void search(Class<? extends Activity> screen, int searchType, Class<? extends Dialog> dialogClass) {
		Intent intent = new Intent().putExtra(SimilarSearchActivity.SEARCH_TYPE, searchType);
		// Only create runs, so the task is queued but stays paused, and the open dialog can be
		// checked before finishTasks runs the search.
		Activity activity = Robolectric.buildActivity(screen, intent).create().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(dialogClass, dialog.getClass());
		// Pressing back must leave the dialog showing while the search is still pending.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

		finishTasks();
		assertFalse(dialog.isShowing());
		assertEquals(ResultsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	private static List<String> sortedNames(List<File> files) {
		List<String> names = new ArrayList<String>();
		for (File file : files) {
			names.add(file.getName());
		}
		Collections.sort(names);
		return names;
	}

	@Test
	public void similarNamesShowsTheGifDialogThenListsFilesSharingANameKey() throws Exception {
		storePhotos();
		search(SimilarSearchActivity.class, 2, ScaningDialogNew.class);
		assertEquals(2, SimilarSearchActivity.searchType.intValue());
		// a1 and a2 share key "a" and c1 and c2 share key "c", while b stands alone.
		assertEquals(Arrays.asList("a1.jpg", "a2.jpg", "c1.png", "c2.png"), sortedNames(SimilarSearchActivity.searchResult));
	}

	@Test
	public void similarSizesListsFilesOfEqualLength() throws Exception {
		storePhotos();
		search(SimilarSearchActivity.class, 1, ScaningDialogNew.class);
		assertEquals(1, SimilarSearchActivity.searchType.intValue());
		// a1 and a2 are 4 bytes and b and c2 are 6, while c1, at 5 bytes, has no partner.
		assertEquals(Arrays.asList("a1.jpg", "a2.jpg", "b.jpg", "c2.png"), sortedNames(SimilarSearchActivity.searchResult));
	}

	@Test
	public void exactCopiesListsOnlyFilesOfEqualBytes() throws Exception {
		storePhotos();
		photo("x.png", "SAME");
		// The extra says 2, yet the subclass searches as type 3, which shows that its
		// requestedType ignores the intent.
		search(AdvanceSimilarSearchActivity.class, 2, ScaningDialog.class);
		assertEquals(3, SimilarSearchActivity.searchType.intValue());
		// x.png holds "SAME" in upper case, so its bytes differ from those of a1 and a2.
		assertEquals(Arrays.asList("a1.jpg", "a2.jpg"), sortedNames(AdvanceSimilarSearchActivity.searchResult));
		// The subclass writes only its own field, so the base field stays null as the reset left
		// it.
		assertEquals(null, SimilarSearchActivity.searchResult);
	}

	@Test
	public void nameKeyIsTheLowerCasedNameWithoutExtensionAndNonLetters() {
		assertEquals("a", FileSearcher.changeToNecessaryNameKey("a1.jpg"));
		// The extension is cut first and then every non-letter, so the space, the brackets and the
		// digit all go.
		assertEquals("a", FileSearcher.changeToNecessaryNameKey("A (2).JPG"));
		// Only the last extension is cut, so "copy" survives once its dot is removed.
		assertEquals("imgcopy", FileSearcher.changeToNecessaryNameKey("IMG_2020.copy.png"));
		// Letters of any script are kept, while the hyphen and the non-ASCII digit are dropped.
		assertEquals("عکس", FileSearcher.changeToNecessaryNameKey("عکس-۱.jpg"));
		// A name made only of digits gives the empty key, so all such files group with one
		// another.
		assertEquals("", FileSearcher.changeToNecessaryNameKey("2020.jpg"));
	}

	@Test
	public void eachTypeGroupsItsFilesTogether() throws Exception {
		// a and b groups: equal lengths, equal name keys, equal bytes; c1 stands alone
		for (String name : new String[] { "a1", "b1", "a2", "b2", "a3", "c1", "b3" }) {
			// a files hold 1 byte, b files 2 and c1 3, so lengths, name keys and checksums all
			// split the files the same way.
			photo(name + ".jpg", name.startsWith("a") ? "a" : name.startsWith("b") ? "bb" : "ccc");
		}
		for (int searchType = 1; searchType <= 3; searchType++) {
			List<File> found = FileSearcher.search(Environment.getExternalStorageDirectory().getPath(), searchType);
			// Three a files and three b files are found, and c1, with no partner, is left out.
			assertEquals(6, found.size());
			int groupChanges = 0;
			// One change of first letter between neighbours means the a and b groups each appear
			// as a single run, in whichever order.
			for (int i = 1; i < found.size(); i++) {
				if (found.get(i).getName().charAt(0) != found.get(i - 1).getName().charAt(0)) {
					groupChanges++;
				}
			}
			assertEquals(1, groupChanges);
		}
		// A folder that does not exist gives an empty list, not an exception.
		assertTrue(FileSearcher.search("/no/such/folder", 2).isEmpty());
	}
}
