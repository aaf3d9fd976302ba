/*
 * When created, shows a scanning dialog and runs a FileSearcher search of external storage on an
 * AsyncTask. When the task completes on the UI thread, it stores the result and the type in static
 * fields, closes the dialog, opens ResultsActivity and finishes. Its three protected hooks let a
 * subclass fix the type, choose the dialog and choose which static field receives the result. The
 * search itself comes from these fields, not from intent extras.
 */
package ir.caltarex.tasvirfile.tekrari.similar;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import ir.caltarex.tasvirfile.tekrari.services.ScaningDialogNew;

import java.io.File;
import java.util.ArrayList;

/**
 * Searches external storage for similar photos, by size (searchType 1) or by name (2), while the
 * scanning dialog shows; then opens ResultsActivity with what it found and finishes.
 */
public class SimilarSearchActivity extends AppCompatActivity {
	public static final String SEARCH_TYPE = "searchType";

	public static ArrayList<File> searchResult;
	/** Read by ResultsActivity: 1 sizes, 2 names, 3 exact copies. */
	public static Integer searchType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both hooks run before the task exists, and the task's constructor shows the dialog that
		// scanningDialog built.
		new SearchTask(requestedType(), scanningDialog()).execute();
	}

	protected int requestedType() {
		// With no extra on the intent, the search defaults to 2, the name search.
		return getIntent().getIntExtra(SEARCH_TYPE, 2);
	}

	protected Dialog scanningDialog() {
		return new ScaningDialogNew(this);
	}

	protected void keepResult(ArrayList<File> found) {
		searchResult = found;
	}

	class SearchTask extends AsyncTask<Void, Void, ArrayList<File>> {
		private final int type;
		private final Dialog dialog;

		SearchTask(int type, Dialog dialog) {
			this.type = type;
			this.dialog = dialog;
			// The dialog opens in the constructor, on the UI thread, before execute queues the
			// background work.
			dialog.show();
		}

		@Override
		protected ArrayList<File> doInBackground(Void... voids) {
			// This runs off the UI thread, so the directory walk happens here, and for exact
			// copies so does every checksum.
			return FileSearcher.search(Environment.getExternalStorageDirectory().getAbsolutePath(), type);
		}

		@Override
		protected void onPostExecute(ArrayList<File> found) {
			keepResult(found);
			// The stored type comes from the task, so the exact-copies subclass records 3 whatever
			// the intent held.
			searchType = type;
			dialog.dismiss();
			startActivity(new Intent(SimilarSearchActivity.this, ResultsActivity.class));
			// Finishing removes the search screen, so going back from the results skips it.
			finish();
		}
	}
}
