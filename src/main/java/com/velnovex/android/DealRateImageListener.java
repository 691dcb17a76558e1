/*
 * Shows a downloaded bitmap in the view under tuanImage that carries the download's tag, then
 * clears the tag so that view no longer matches it.
 */
package com.velnovex.android;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrano.image.ImageDownloadListener;

final class DealRateImageListener implements ImageDownloadListener {
	final DealRateActivity activity;

	DealRateImageListener(final DealRateActivity activity) {
		this.activity = activity;
	}

	public void onDownloadSucc(Bitmap bmp, String tag, ImageView iv) {
		ImageView imageView = (ImageView) activity.tuanImage
				.findViewWithTag(tag);
		if (imageView != null) {
			imageView.setImageBitmap(bmp);
			imageView.setTag("");
		}
	}
}
