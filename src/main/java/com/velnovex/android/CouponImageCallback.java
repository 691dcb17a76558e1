/*
 * Completes an asynchronous cover download for the coupon list by writing the bitmap into the row
 * that still asks for that URL.
 */
package com.velnovex.android;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrano.image.ImageDownloadListener;

final class CouponImageCallback implements ImageDownloadListener {
	
	final CouponAdapter adapter;
	
	CouponImageCallback(CouponAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDownloadSucc(Bitmap bmp, String url, ImageView view) {
		// The view is found by its URL tag instead of using the passed view, so a row recycled for
		// another coupon is left alone.
		ImageView iv = (ImageView)adapter.activity.listView.findViewWithTag(url);
		if(iv!=null){
			iv.setImageBitmap(bmp);
			// Clearing the tag stops later lookups for the same URL from matching this view again.
			iv.setTag("");
		}
	}
}
