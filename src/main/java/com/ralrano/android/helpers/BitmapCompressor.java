package com.ralrano.android.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a local photo at a reduced size for upload.
 */
public final class BitmapCompressor {

	private static final int MAX_SIDE = 800;

	/**
	 * Decodes the file with the smallest power-of-2 sample size that brings both sides to at
	 * most MAX_SIDE. For example, 3264x2448 gives 8 and decodes as 408x306. Null when the file
	 * cannot be decoded.
	 */
	public static Bitmap decodeSampledBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int scale = 1;
		while (options.outWidth / scale > MAX_SIDE || options.outHeight / scale > MAX_SIDE) {
			scale *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}

}
