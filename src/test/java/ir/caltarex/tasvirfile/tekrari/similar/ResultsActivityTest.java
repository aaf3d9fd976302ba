/*
 * Tests ResultsActivity, built from the static search result and type that a search screen would
 * leave behind, using files written to emulated storage. The helpers open the screen, populate the
 * list so its rows exist, read the names it shows, tap a row's check box by name and press delete.
 * Each helper that waits calls finishTasks, so background work and what it posts to the UI have
 * finished before any assertion. The tests cover listing, the empty message, deletion, preview,
 * the scan row, the menu, closing and the banner.
 */
package ir.caltarex.tasvirfile.tekrari.similar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ir.caltarex.tasvirfile.tekrari.ImagePreviewActivity;
import ir.caltarex.tasvirfile.tekrari.Privacy_Policy_activity;
import ir.caltarex.tasvirfile.tekrari.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ResultsActivityTest extends StorageTest {

	private ResultsActivity open(int searchType, File... files) {
		// Arrays.asList alone is fixed-size, so it is copied into an ArrayList.
		SimilarSearchActivity.searchResult = new ArrayList<File>(Arrays.asList(files));
		SimilarSearchActivity.searchType = searchType;
		// setup runs the lifecycle through resume, and any AsyncTask it starts waits in the paused
		// executor until finishTasks.
		ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class).setup().get();
		finishTasks();
		return activity;
	}

	private static ListView list(ResultsActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.lwResult);
		// populateItems makes the ListView build child rows from its adapter, so getChildAt has
		// rows to return after adapter changes.
		shadowOf(list).populateItems();
		return list;
	}

	/** The names that the list shows, sorted: files of one key may stand in either order. */
	private static String listed(ResultsActivity activity) {
		ArrayList<String> names = new ArrayList<String>();
		ListView list = list(activity);
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
		}
		Collections.sort(names);
		return names.toString();
	}

	private void tapCheckBox(ResultsActivity activity, String name) {
		ListView list = list(activity);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Every row with a matching name is tapped, not only the first one.
			if (((TextView) row.findViewById(R.id.txtName)).getText().toString().equals(name)) {
				row.findViewById(R.id.chkDelete).performClick();
			}
		}
	}

	private void delete(ResultsActivity activity) {
		activity.findViewById(R.id.delete_button).performClick();
		finishTasks();
	}

	@Test
	public void listsEachFoundFileWithItsPathAndSize() throws Exception {
		File a1 = photo("DCIM/a1.jpg", "12345");
		ResultsActivity activity = open(2, a1, photo("a2.jpg", "x"));
		// In the name search, a1 and a2 share the key "a", and the list shows both even though
		// their sizes differ.
		assertEquals("[a1.jpg, a2.jpg]", listed(activity));
		View row = list(activity).getChildAt(0);
		assertEquals(a1.getPath(), ((TextView) row.findViewById(R.id.txtPath)).getText().toString());
		// a1 holds five bytes, shown as Formatter.formatFileSize renders them.
		assertEquals("5 B", ((TextView) row.findViewById(R.id.txtSize)).getText().toString());
	}

	@Test
	public void showsNotFoundWhenNothingWasFound() {
		// With an empty result, the no_found text sits in the first child of llNoFound's first
		// child.
		ResultsActivity activity = open(2);
		ViewGroup noFound = (ViewGroup) activity.findViewById(R.id.llNoFound);
		TextView text = (TextView) ((ViewGroup) noFound.getChildAt(0)).getChildAt(0);
		assertEquals(activity.getString(R.string.no_found), text.getText().toString());
	}

	@Test
	public void deletingACheckedFileRemovesItAndFilesLeftWithoutAPartner() throws Exception {
		File a1 = photo("a1.jpg", "1");
		// Name keys pair a1 with a2 and c1 with c2. Tapping c1 twice checks and then unchecks it,
		// so only a1 stays marked.
		ResultsActivity activity = open(2, a1, photo("a2.jpg", "2"), photo("c1.png", "3"), photo("c2.png", "4"));
		tapCheckBox(activity, "c1.png");
		tapCheckBox(activity, "a1.jpg");
		tapCheckBox(activity, "c1.png");
		ListView list = list(activity);
		// The delete button is clicked here instead of through delete(), so the background work
		// can run before the main looper idles and the check below sees that point in between.
		activity.findViewById(R.id.delete_button).performClick();
		background.runAll();
		// the adapter's list changes only on the UI thread, together with the list view's count
		assertEquals(list.getCount(), list.getAdapter().getCount());
		finishTasks();
		assertFalse(a1.exists());
		assertEquals(activity.getString(R.string.files_deleted), ShadowToast.getTextOfLatestToast());
		// Removing a1 leaves a2 without a partner, so a2 leaves the list as well, while c1 and c2
		// stay.
		assertEquals("[c1.png, c2.png]", listed(activity));

		// Pressing delete again with no new box ticked produces the error toast.
		delete(activity);
		assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deletingOneOfTwoExactCopiesKeepsTheOtherListed() throws Exception {
		File a1 = photo("a1.jpg", "same");
		// The exact-copies result comes from AdvanceSimilarSearchActivity's own field, while
		// open(3) with no files sets the base field to an empty list.
		AdvanceSimilarSearchActivity.searchResult = new ArrayList<File>(Arrays.asList(a1, photo("b.jpg", "same")));
		ResultsActivity activity = open(3);
		tapCheckBox(activity, "a1.jpg");
		delete(activity);
		assertFalse(a1.exists());
		// For exact copies, b.jpg stays listed after its only partner is deleted, unlike in the
		// name search above.
		assertEquals("[b.jpg]", listed(activity));
	}

	@Test
	public void tappingARowPreviewsItsImage() throws Exception {
		File a1 = photo("a1.jpg", "1");
		ResultsActivity activity = open(2, a1, photo("a2.jpg", "2"));
		ListView list = list(activity);
		// The captured intent is used to build ImagePreviewActivity, which then shows that the
		// bitmap was decoded from a1's path.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());

		ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
		ImageView image = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(a1.getPath(), shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromPath());
	}

	@Test
	public void scanRowOpensTheExactCopiesSearch() {
		ResultsActivity activity = open(2);
		// Even from name-search results, the scan row opens the exact-copies search.
		activity.findViewById(R.id.linScan).performClick();
		assertEquals(AdvanceSimilarSearchActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuRatesSharesShowsThePolicyAndOpensMail() {
		ResultsActivity activity = open(2);
		shadowOf(activity).clickMenuItem(R.id.rate_us);
		// rate_us opens the app's store page, addressed by the package name.
		assertEquals("http://play.google.com/store/apps/details?id=ir.caltarex.tasvirfile.tekrari",
				shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(R.id.share_app);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		shadowOf(activity).clickMenuItem(R.id.contact);
		// contact starts a chooser whose wrapped mail intent is read back from EXTRA_INTENT.
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());

		shadowOf(activity).clickMenuItem(R.id.Privacy_Policy);
		Intent policy = shadowOf(activity).getNextStartedActivity();
		Privacy_Policy_activity screen = Robolectric.buildActivity(Privacy_Policy_activity.class, policy).setup().get();
		TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(screen.getString(R.string.privacy_policy), text.getText().toString());

		// With no active network, rate_us shows only a toast and starts no activity.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shadowOf(activity).clickMenuItem(R.id.rate_us);
		assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void upArrowAndBackCloseTheScreen() {
		ResultsActivity activity = open(2);
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbarImage);
		// The up arrow is an ImageButton child of the toolbar, and clicking it finishes the
		// activity.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		assertTrue(activity.isFinishing());

		activity = open(2);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerAdViewStandsInItsContainer() {
		ViewGroup container = (ViewGroup) open(2).findViewById(R.id.adView);
		// The adView container must hold an AdView as its first child.
		assertTrue(container.getChildAt(0) instanceof AdView);
	}
}
