package ir.caltarex.tasvirfile.tekrari.similar;

import android.app.Dialog;

import ir.caltarex.tasvirfile.tekrari.services.ScaningDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The exact-copies search: files grouped by their MD5 checksum (searchType 3), with its own
 * scanning dialog and result.
 */
public class AdvanceSimilarSearchActivity extends SimilarSearchActivity {
	public static ArrayList<File> searchResult;

	@Override
	protected int requestedType() {
		return 3;
	}

	@Override
	protected Dialog scanningDialog() {
		return new ScaningDialog(this);
	}

	@Override
	protected void keepResult(ArrayList<File> found) {
		searchResult = found;
	}
}
