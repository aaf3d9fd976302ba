/*
 * Shows the images found by a similarity search as a list, lets the user open, preview or delete
 * them, and offers ad, rescan and menu actions. onCreate copies the static results of the two
 * search screens into result, starts a DrawResult task and binds a ListOfFilesAdapter to that same
 * list. The delete listener removes the files whose indices are keys of sbDelArray, clears isDraw
 * and starts a new DrawResult. With isDraw cleared, that task's onPostExecute calls refreshResult
 * and sortResult and then notifies the adapter. refreshResult and sortResult branch on
 * SimilarSearchActivity.searchType: 1 groups by file length, 2 by name key.
 */
package ir.caltarex.tasvirfile.tekrari.similar;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ir.caltarex.tasvirfile.tekrari.AppCompany_const;
import ir.caltarex.tasvirfile.tekrari.DuplicateImage;
import ir.caltarex.tasvirfile.tekrari.ImagePreviewActivity;
import ir.caltarex.tasvirfile.tekrari.Privacy_Policy_activity;
import ir.caltarex.tasvirfile.tekrari.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class ResultsActivity extends AppCompatActivity {
	private static final String TAG = "Result";
	Integer numberOfResult;
	/**
	 * Keys are read as positions in result by the delete listener; only the keys matter, the
	 * Boolean values are never read here. The map is recreated in onCreate and cleared after each
	 * delete.
	 */
	public static HashMap<Integer, Boolean> sbDelArray;

	/**
	 * Name of the serialization file inside the app cache directory that writeList and readList
	 * use through suspendFile.
	 */
	private String SUSPEND_FILE = "list.dat";
	ListOfFilesAdapter lAdapter;
	File suspendFile;
	SharedPreferences settings;
	/**
	 * Set to 1 by the rescan row so that closing the interstitial ad opens DuplicateImage.
	 */
	int ad_code;
	File cache_dir;
	static ProgressDialog progress_dialog;
	/**
	 * Set to true by the delete listener as soon as at least one file is removed.
	 */
	static boolean isDelete = false;

	/**
	 * Set to false by the delete button, so that the task refreshes and sorts the list instead of
	 * building the header. Each opening of this screen sets it back to true.
	 */
	static boolean isDraw = true;
	InterstitialAd mInterstitialAd1;

	public static Uri selectedUri = null;
	/**
	 * Backing list of the adapter; refreshResult and sortResult change it in place, so they must
	 * run on the UI thread before notifyDataSetChanged.
	 */
	private ArrayList<File> result = new ArrayList<File>();
	TextView txtScan;
	LinearLayout linScan;
	/**
	 * Holds the view built by the last DrawResult; when isDraw is false the task returns it
	 * unchanged.
	 */
	LinearLayout table = null;
	Typeface typeface;
	RelativeLayout layout;
	Toolbar toolbar;
	AppCompatTextView toolbar_text;

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The status bar colour can only be set from Lollipop on, so older devices keep the
		// default bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(getResources().getColor(R.color.color2));
		}
		setContentView(R.layout.similar_activity_result);

		layout = (RelativeLayout) findViewById(R.id.adView);
		mInterstitialAd1 = new InterstitialAd(this);
		// All ad setup is skipped when ads are switched off, and any exception during it is
		// swallowed so the screen still loads.
		if (AppCompany_const.isActive_adMob == true) {
			try {
				mInterstitialAd1.setAdUnitId(AppCompany_const.INTRESTITIAL_AD_PUB_ID);
				mInterstitialAd1.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						requestNewInterstitial();
						if (ad_code == 1) {
							Intent intent = new Intent(ResultsActivity.this, DuplicateImage.class);
							startActivity(intent);
						}

					}
				});
				requestNewInterstitial();
				AdView mAdView = new AdView(this);
				mAdView.setAdUnitId(AppCompany_const.BANNER_AD_PUB_ID);
				layout.addView(mAdView);
				AdRequest adRequest1 = new AdRequest.Builder().build();
			} catch (Exception e) {
			}
		}
		typeface = Typeface.createFromAsset(getAssets(), "CaviarDreams_Bold.ttf");
		toolbar_text = (AppCompatTextView) findViewById(R.id.toolbar_text);
		toolbar_text.setTypeface(typeface);
		txtScan = (TextView) findViewById(R.id.txtScan);
		txtScan.setTypeface(typeface);
		toolbar = (Toolbar) findViewById(R.id.toolbarImage);
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		sbDelArray = new HashMap<Integer, Boolean>();
		cache_dir = getCacheDir();

		// connect searching result with object
		if (SimilarSearchActivity.searchResult != null) {
			this.result.addAll(SimilarSearchActivity.searchResult);
		}
		// Results from both search screens are appended, so if both static lists are non-null the
		// list holds both sets.
		if (AdvanceSimilarSearchActivity.searchResult != null) {
			this.result.addAll(AdvanceSimilarSearchActivity.searchResult);

		}
		// Resolves to the cache directory followed by the file name, e.g. the cache path plus
		// "/list.dat".
		suspendFile = new File(cache_dir.getAbsoluteFile() + File.separator + SUSPEND_FILE);
		// Reset on every creation so the first task run builds the header instead of refreshing
		// the list.
		isDraw = true;
		// Safe to start before lAdapter is assigned: onPostExecute is posted to the main thread
		// and so runs only after onCreate returns.
		new DrawResult().execute();
		ListView resList = (ListView) findViewById(R.id.lwResult);
		resList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lAdapter = new ListOfFilesAdapter(this, R.layout.similar_table_row, result);

		resList.setAdapter(lAdapter);
		resList.setDivider(null);
		resList.setDividerHeight(0);
		// A tap opens the preview screen for that row, passing the file path under the "path"
		// extra.
		resList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = lAdapter.getItem(position).getPath();
				Intent intent = new Intent(ResultsActivity.this, ImagePreviewActivity.class);
				intent.putExtra("path", path);
				startActivity(intent);
			}
		});
		Button btnDel = (Button) findViewById(R.id.delete_button);
		btnDel.setOnClickListener(new DeleteClickListener());
		linScan = (LinearLayout) findViewById(R.id.linScan);
		linScan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ad_code must be set before show() so that onAdClosed knows to open
				// DuplicateImage.
				ad_code = 1;
				if (mInterstitialAd1.isLoaded()) {
					mInterstitialAd1.show();
				} else {
					Intent intent = new Intent(ResultsActivity.this, AdvanceSimilarSearchActivity.class);
					// Without a loaded ad the rescan goes straight to the advanced search,
					// clearing the task so the back stack does not return here.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
				}

			}
		});
	}

	/**
	 * Keeps only files that still belong to a group of two or more under the active search type.
	 * Files that no longer exist are dropped first. For type 2 the key is
	 * FileSearcher.changeToNecessaryNameKey of the name; for type 1 it is the length in bytes. Any
	 * other type leaves the list as filtered by existence only.
	 */
	private void refreshResult() {
		HashMap<String, File> afterDelName = new HashMap<String, File>();
		HashMap<Long, File> afterDelSize = new HashMap<Long, File>();
		HashMap<String, File> tempName = new HashMap<String, File>();
		HashMap<Long, File> tempSize = new HashMap<Long, File>();
		ArrayList<File> tempResult = new ArrayList<File>();
		String name;
		int i;
		Long size;
		// drop files that no longer exist from the list
		for (i = 0; i < result.size(); i++) {
			if (!result.get(i).exists()) {
				result.remove(i);
				// Stepping the index back after remove keeps the element that slid into position i
				// from being skipped.
				i--;
			}
		}
		// Every later file with an already seen key goes into tempResult, and the first file of
		// that key is recorded once in tempName. For example, keys K1, K2, K1 give tempResult
		// [third file], then tempName adds the first file, so the second file, alone under K2, is
		// dropped.
		if (SimilarSearchActivity.searchType.intValue() == 2) {
			for (i = 0; i < result.size(); i++) {
				name = FileSearcher.changeToNecessaryNameKey(result.get(i).getName());
				if (afterDelName.containsKey(name)) {
					File f = afterDelName.get(name);
					if (!tempName.containsKey(name)) {
						tempName.put(name, f);
					}
					tempResult.add(result.get(i));
				} else {
					afterDelName.put(name, result.get(i));
				}
			}// for
			// Appending the first member of each repeated group last means a group is complete
			// again only after sortResult runs.
			tempResult.addAll(tempName.values());
			result.clear();
			result.addAll(tempResult);
		}
		// Same grouping by length: sizes 100, 200, 100 leave [third file, first file], and the
		// 200-byte file is removed as it has no partner.
		if (SimilarSearchActivity.searchType.intValue() == 1) {
			for (i = 0; i < result.size(); i++) {
				size = result.get(i).length();
				if (afterDelSize.containsKey(size)) {
					File f = afterDelSize.get(size);
					if (!tempSize.containsKey(size)) {
						tempSize.put(size, f);
					}
					tempResult.add(result.get(i));
				} else {
					afterDelSize.put(size, result.get(i));
				}
			}// for

			tempResult.addAll(tempSize.values());
			result.clear();
			result.addAll(tempResult);
		}
	}

	/**
	 * Sorting keeps members of a group next to each other in the list, since they share the key
	 * that the comparator orders by.
	 */
	private void sortResult() {
		try {
			if (SimilarSearchActivity.searchType.intValue() == 2) {
				Collections.sort(result, new FileNameComparator());
			}
			if (SimilarSearchActivity.searchType.intValue() == 1) {
				Collections.sort(result, new FileSizeComparator());
			}
		} catch (NullPointerException err) {
			Log.d(TAG, "SECOND NULL POINTER EXCEPTION!!!!!!!!");
		}
	}

	/**
	 * Serializes the whole list as one object into suspendFile, overwriting it. Both streams are
	 * closed in finally whether or not the write succeeded.
	 */
	private void writeList(ArrayList<File> list, File suspendFile) throws Throwable {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		// the file is only deleted when an Error interrupts the write
		boolean interrupted = true;
		try {
			fos = new FileOutputStream(suspendFile);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(list);
			interrupted = false;
		} catch (Exception e) {
			interrupted = false;
		} finally {
			try {
				if (oos != null)
					oos.close();
				if (fos != null)
					fos.close();
				if (interrupted)
					suspendFile.delete();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Deserializes the list stored in suspendFile and removes entries whose path no longer exists,
	 * stepping the index back after each removal. When the file cannot be opened, keep stays
	 * false, the file is deleted and an empty list is returned. Any exception or error while
	 * reading is swallowed.
	 */
	private ArrayList<File> readList() throws Throwable {
		ArrayList<File> list = new ArrayList<File>();
		boolean keep = false;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = new FileInputStream(suspendFile);
			ois = new ObjectInputStream(fis);
			// the file is only deleted when it could not be opened
			keep = true;
			if (suspendFile.exists() && suspendFile.canRead()) {
				list = (ArrayList<File>) ois.readObject();
				if (list == null)
					list = new ArrayList<File>();
				for (int i = 0; i < list.size(); i++) {
					if (!new File(list.get(i).getPath()).exists()) {
						list.remove(i);
						i--;
					}
				}
			} else {
				list = new ArrayList<File>();
			}
			if (ois != null)
				try {
					ois.close();
				} catch (Exception ex) {
				}
			if (fis != null)
				fis.close();
		} catch (Exception e) {
		} catch (Throwable e) {
		} finally {
			try {
				if (ois != null)
					try {
						ois.close();
					} catch (Exception ex) {
					}
				if (fis != null)
					fis.close();
				if (!keep)
					suspendFile.delete();
			} catch (Exception e) {
			}
		}
		return list;
	}

	/**
	 * Runs once per screen opening to build the header or the "nothing found" view, and once per
	 * delete to refresh and sort the shared list. The work that touches result happens in
	 * onPostExecute, on the UI thread.
	 */
	protected class DrawResult extends AsyncTask<Void, Void, LinearLayout> {
		private ProgressDialog dialog = new ProgressDialog(ResultsActivity.this);

		/**
		 * The progress dialog is shown as soon as the task is constructed, so the task must be
		 * created on the UI thread; onPostExecute dismisses it.
		 */
		public DrawResult() {
			dialog.setMessage(getString(R.string.please_wait_for_loading));
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@SuppressLint("WrongConstant")
		@Override
		protected LinearLayout doInBackground(Void... params) {
			// After a delete, nothing is built here: result backs the adapter, so onPostExecute
			// refreshes it on the UI thread.
			if (!isDraw) {
			} else if (result.size() != 0) {
				// Header row for a non-empty result: a vertical container holding one horizontal
				// row of three empty text views weighted 0.15, 0.1 and 0.45.
				table = new LinearLayout(ResultsActivity.this);
				table.setOrientation(LinearLayout.VERTICAL);
				table.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));

				LinearLayout beginLayout = new LinearLayout(ResultsActivity.this);
				beginLayout.setOrientation(LinearLayout.HORIZONTAL);

				// add layout parameters
				LinearLayout.LayoutParams beginParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				beginParams.weight = 0.15f;
				// new TextView
				TextView text = new TextView(ResultsActivity.this);
				text.setLayoutParams(beginParams);
				beginLayout.addView(text);

				// same layout parameters with a new weight
				text = new TextView(ResultsActivity.this);
				beginParams.weight = 0.1f;
				text.setLayoutParams(beginParams);
				beginLayout.addView(text);

				// same layout parameters with a new weight
				text = new TextView(ResultsActivity.this);
				beginParams.weight = 0.45f;
				text.setLayoutParams(beginParams);
				beginLayout.addView(text);

				table.addView(beginLayout);
			} else {

				// With no results, a centred "not found" message fills the container, with 60
				// pixels of bottom padding.
				table = new LinearLayout(ResultsActivity.this);
				table.setWeightSum(1);
				table.setPadding(0, 0, 0, 60);
				table.setOrientation(LinearLayout.VERTICAL);
				table.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));

				TextView text = new TextView(ResultsActivity.this);
				LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				text.setText(R.string.no_found);
				text.setGravity(Gravity.CENTER);
				text.setLayoutParams(textParam);
				table.addView(text);
			}
			return table;
		}// doinbackground

		@Override
		protected void onPostExecute(LinearLayout table) {
			super.onPostExecute(table);
			// When isDraw is true the built view goes into the llNoFound container; otherwise the
			// list is regrouped and sorted after the deletes.
			if (isDraw) {
				LinearLayout llNoFind = (LinearLayout) findViewById(R.id.llNoFound);
				llNoFind.addView(table);
			} else {
				refreshResult();
				sortResult();
			}
			// Clearing the static result of the simple search means a later opening of this screen
			// does not copy it again.
			SimilarSearchActivity.searchResult = null;
			lAdapter.notifyDataSetChanged();

			try {
				// Dismiss only if still visible, and a NullPointerException during dismissal is
				// logged and ignored.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (NullPointerException err) {
				Log.i(TAG, "dialog  !!");
			}

		}

	}

	class EmptyDialogClickListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialogArg, int which) {

		}
	}

	/**
	 * Opens the same preview as a tap and returns false, reporting the long press as not consumed.
	 */
	class PreviewLongClickListener implements AdapterView.OnItemLongClickListener {

		public boolean onItemLongClick(AdapterView<?> adapterView, View v, int position,
								   long id) {
			String path = lAdapter.getItem(position).getPath();
			Intent intent = new Intent(ResultsActivity.this, ImagePreviewActivity.class);
			intent.putExtra("path", path);
			startActivity(intent);
			return false;
		}
	}

	/**
	 * Deletes every file marked in sbDelArray, then starts a DrawResult with isDraw false so the
	 * list is refreshed.
	 */
	class DeleteClickListener implements View.OnClickListener {
		@SuppressLint("WrongConstant")
		@Override
		public void onClick(View v) {

			isDraw = false;
			int k = 0;
			// Each key is a position in result at the moment of the click; the deletions run
			// before the refresh, so the positions still match the list the user saw.
			for (int i : sbDelArray.keySet()) {
				Log.i(TAG, result.get(i).getAbsolutePath());
				// Only deletions that succeed are counted; k decides between the success and the
				// error message.
				if (result.get(i).delete()) {
					k++;
					isDelete = true;
				}

			}

			// Started before the toast and the clearing below; refreshResult checks existence on
			// disk, so it does not depend on sbDelArray.
			new DrawResult().execute();

			if (k != 0)
				Toast.makeText(getApplicationContext(), getString(R.string.files_deleted),
						Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(getApplicationContext(), getString(R.string.error),
						Toast.LENGTH_SHORT).show();

			// Cleared so positions from this delete do not carry over to the reshuffled list.
			sbDelArray.clear();
		}
	}

	/**
	 * Orders files by their length in bytes, each length converted to int before comparing.
	 */
	class FileSizeComparator implements Comparator<File> {
		@Override
		public int compare(File o1, File o2) {
			return Integer.valueOf((int) o1.length()).compareTo(
					Integer.valueOf((int) o2.length()));
		}
	}

	/**
	 * Directories sort before files; otherwise, with caseSensitive false, names are compared by
	 * their lower-cased name key. Arguments that are not File instances compare as equal.
	 */
	class FileNameComparator implements Comparator<Object> {
		private boolean caseSensitive = false;

		@Override
		public int compare(Object arg1, Object arg2) {
			int result;
			try {
				File f1 = (File) arg1;
				File f2 = (File) arg2;
				// directories will be always on top
				result = (f1.isDirectory() && !f2.isDirectory()) ? -1
						: (!f1.isDirectory() && f2.isDirectory()) ? 1

						: caseSensitive ? f1.getName().compareTo(f2.getName())

						: (FileSearcher
								.changeToNecessaryNameKey(f1.getName()).toLowerCase()
								.compareTo(FileSearcher
										.changeToNecessaryNameKey(f2.getName())
												.toLowerCase()));
			} catch (ClassCastException cce) {
				result = 0;
			}
			return result;
		}
	}

	/**
	 * Builds a new adapter over the same result list on every resume, including the first one
	 * after onCreate, so the list view always shows the current contents.
	 */
	@Override
	protected void onResume() {

		ListView resList = (ListView) findViewById(R.id.lwResult);
		resList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lAdapter = new ListOfFilesAdapter(this, R.layout.similar_table_row, result);

		resList.setAdapter(lAdapter);
		resList.setDivider(null);
		resList.setDividerHeight(0);
		resList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = lAdapter.getItem(position).getPath();
				Intent intent = new Intent(ResultsActivity.this, ImagePreviewActivity.class);
				intent.putExtra("path", path);
				startActivity(intent);
			}
		});
		super.onResume();
	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	public void onBackPressed() // when the Back button is pressed
	{
		super.onBackPressed();
		finish();
	}

	/**
	 * Returns true only when there is an active network that is connected or connecting.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Rate and share need a connection and show a toast when offline. Privacy opens its own
	 * screen, home finishes the activity and contact opens an email chooser. Every handled item
	 * returns true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.rate_us:
			if (isOnline()) {
				Intent rate_us_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
						+ getApplicationContext().getPackageName()));
				rate_us_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				rate_us_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(rate_us_intent);
			} else {
				Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.share_app:
			if (isOnline()) {
				Intent share_app = new Intent(Intent.ACTION_SEND);
				share_app.setType("text/plain");
				share_app.putExtra(
						Intent.EXTRA_TEXT,
						"Hi! I'm using a great Duplicate Photo Remover application. Check it out:"
								+ "http://play.google.com/store/apps/details?id="
								+ getApplicationContext().getPackageName());
				share_app.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(Intent.createChooser(share_app, "Share with Friends"));
			} else {
				Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.Privacy_Policy:
			Intent in = new Intent(this, Privacy_Policy_activity.class);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
			return true;
		case android.R.id.home:
			finish();
			return true;
		case R.id.contact:
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
			i.putExtra(Intent.EXTRA_SUBJECT, "");
			i.putExtra(Intent.EXTRA_TEXT, "");
			// If no app can handle the email intent, the ActivityNotFoundException is caught and
			// nothing else happens.
			try {
				startActivity(Intent.createChooser(i, "Send mail..."));
			} catch (ActivityNotFoundException ex) {
			}

			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}// class
