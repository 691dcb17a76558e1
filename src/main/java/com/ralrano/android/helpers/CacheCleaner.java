package com.ralrano.android.helpers;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears an image cache folder, given relative to the storage roots the image caches use: the
 * external storage when it is mounted, and the app's own files folder.
 */
public final class CacheCleaner {

	/**
	 * Deletes the folder under each root and returns true when none of them is left.
	 */
	public static boolean clearCaches(Context context, String relativeDir) {
		boolean cleared = delete(new File(context.getFilesDir(), relativeDir));
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cleared = delete(new File(Environment.getExternalStorageDirectory(), relativeDir))
					&& cleared;
		}
		return cleared;
	}

	private static boolean delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				delete(children[i]);
			}
		}
		return file.delete() || !file.exists();
	}

}
