/*
 * Receives finished image downloads for TuanListAdapter and puts each bitmap on the list's
 * ImageView that is still tagged with the image URL.
 */
package com.velnovex.android;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrano.image.ImageDownloadListener;

final class TuanImageCallback implements ImageDownloadListener {
	final TuanListAdapter adapter;

	TuanImageCallback(TuanListAdapter paramTuanListAdapter) {
		this.adapter = paramTuanListAdapter;
	}

	@Override
	public final void onDownloadSucc(Bitmap bitmap, String str, ImageView imageview) {
		// The view is looked up by its URL tag instead of using the passed view, so a row recycled
		// for another deal no longer matches and the bitmap is dropped.
		ImageView imageView = (ImageView) this.adapter.activity.listView.findViewWithTag(str);
		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
			// Clearing the tag stops a later callback for the same URL from finding this view
			// again.
			imageView.setTag("");
		}
	}
}
