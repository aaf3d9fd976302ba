package ir.caltarex.tasvirfile.tekrari.similar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/** Photos on the emulated external storage, and AsyncTasks run when a test says so. */
@RunWith(RobolectricTestRunner.class)
public abstract class StorageTest {
	protected final PausedExecutorService background = new PausedExecutorService();

	@Before
	public void resetApp() {
		ShadowPausedAsyncTask.overrideExecutor(background);
		// the app's searches hand on their results in static fields, which outlive one test
		SimilarSearchActivity.searchResult = null;
		SimilarSearchActivity.searchType = null;
		AdvanceSimilarSearchActivity.searchResult = null;
	}

	public static File photo(String path, String content) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(content.getBytes("UTF-8"));
		out.close();
		return file;
	}

	/** Runs the background work and then what it posts to the UI thread, until nothing is left. */
	public void finishTasks() {
		do {
			background.runAll();
			shadowOf(Looper.getMainLooper()).idle();
		} while (background.hasQueuedTasks());
	}
}
