/*
 * Supplies storage roots, url hash keys and SD card state, plus the static taskCount counter that
 * ImageDownloader uses. All methods are static, and callers reach them through the lazily created
 * singleton.
 */
package com.ralrano.image;

import android.app.Activity;
import android.os.Environment;

import com.ralrano.android.helpers.BitmapUtil;

/**
 * 图片缓存
 */
public final class ImageStorage {
	private static ImageStorage instance = null;

	public static int taskCount = 0;

	public static ImageStorage getInstance() {
		if (instance == null) {
			instance = new ImageStorage();
		}
		return instance;
	}

	private ImageStorage() {
	}


	/**
	 * 应用内部文件目录路径
	 */
	public static String getFilesDirPath(Activity activity) {

		return activity.getFilesDir().toString();
	}

	public static String hashKey(String url) {
		if (url != null) {
			return BitmapUtil.md5(url);
		}
		return "";
	}

	/**
	 * 判断sdcard是否可用（是否有sdcard，或者sdcard被占用等）
	 */
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	public static String getSdCardPath() {
		// Returns "" when external storage is not mounted, so callers check isSdCardMounted first
		// and fall back to the internal files directory.
		if (isSdCardMounted()) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return "";
	}

}
