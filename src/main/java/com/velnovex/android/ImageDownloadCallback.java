/*
 * Receives finished image downloads for FavAdapter and puts each bitmap into the list view that is
 * still tagged with its URL.
 */
package com.velnovex.android;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrano.image.ImageDownloadListener;

final class ImageDownloadCallback implements ImageDownloadListener{
		final FavAdapter adapter;
		
	ImageDownloadCallback(FavAdapter adapter) {
			this.adapter=adapter;
		}

		@Override
		public void onDownloadSucc(Bitmap bitmap, String url,ImageView image) {
			// The view is looked up by tag rather than taken from the passed view, so a row that
			// was recycled for another URL is skipped.
			ImageView iView = (ImageView) adapter.favActivity.favListView.findViewWithTag(url);
			if(iView!=null){
				iView.setImageBitmap(bitmap);
				// Clearing the tag stops a later lookup for the same URL from matching this view
				// again.
				iView.setTag("");
			}
		}		
	}
