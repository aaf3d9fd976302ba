package ir.caltarex.tasvirfile.tekrari.similar;

import android.util.Log;

import ir.caltarex.tasvirfile.tekrari.services.BackgroundScanServices;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Finds the jpg/png files under a folder that share a key with another file: their byte length
 * (type 1), their name key (type 2) or their MD5 checksum (any other type).
 */
public class FileSearcher {
	private static final String TAG = "FileSearcher";

	/**
	 * The name lower-cased, without its extension, with every character that is not a letter
	 * removed: a1.jpg and a2.jpg both give "a".
	 */
	public static String changeToNecessaryNameKey(String name) {
		return name.toLowerCase().replaceAll("\\.[^.]*$", "").replaceAll("\\P{L}", "");
	}

	/**
	 * Returns the files whose key another file shares, the files of one group together.
	 */
	public static ArrayList<File> search(String path, int searchType) {
		LinkedHashMap<Object, ArrayList<File>> groups = new LinkedHashMap<Object, ArrayList<File>>();
		List<File> files = BackgroundScanServices.getAllImagesFromDirectory(path);
		if (files != null) {
			for (File file : files) {
				Object key;
				try {
					if (searchType == 1) {
						key = file.length();
					} else if (searchType == 2) {
						key = changeToNecessaryNameKey(file.getName());
					} else {
						key = BackgroundScanServices.getMD5Checksum(file.getAbsolutePath());
					}
				} catch (Exception e) {
					// an unreadable file has no checksum and is left out
					Log.e(TAG, file.getAbsolutePath(), e);
					continue;
				}
				if (!groups.containsKey(key)) {
					groups.put(key, new ArrayList<File>());
				}
				groups.get(key).add(file);
			}
		}
		ArrayList<File> found = new ArrayList<File>();
		for (ArrayList<File> group : groups.values()) {
			if (group.size() > 1) {
				found.addAll(group);
			}
		}
		return found;
	}
}
