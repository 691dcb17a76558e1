package com.ralrano.android.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Hashing and Base64 for images, and a list image loader with a file cache.
 */
public final class BitmapUtil {

	/**
	 * Urls being fetched, so that a row bound again meanwhile starts no second fetch.
	 */
	static final Set pendingUrls = Collections.synchronizedSet(new HashSet());

	/**
	 * Lower-case hex MD5 of the UTF-8 text; used as a cache file name.
	 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				hex.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * JPEG at quality 80, Base64 on one line (no line breaks, the server splits on "|||").
	 * "" for a null bitmap.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		if (bitmap == null) return "";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * Returns the image from its file in cacheDir (named by md5 of the url) at once. On a miss it
	 * returns null and fetches the file on a background thread, so that the row shows the image
	 * when it is bound again.
	 */
	public final Bitmap loadImage(String url, File cacheDir, Context context) {
		File file = new File(cacheDir, md5(url));
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null) return bitmap;
		}
		if (pendingUrls.add(url)) {
			new Thread(new ImageFetchRunnable(url, file)).start();
		}
		return null;
	}

}
