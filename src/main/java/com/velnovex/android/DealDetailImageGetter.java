/*
 * Resolves images for Html text on the deal detail page by reading them only from local files. The
 * shared cachedDrawable method is also used by ImageWebImageGetter.
 */
package com.velnovex.android;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.ralrano.image.ImageStorage;

/**
 * 团购详情页面HTML图片获取: 取已缓存(cache/zdtImg)的图片, 未缓存时返回null
 */
final class DealDetailImageGetter implements Html.ImageGetter {
	final DealDetailActivity activity;

	DealDetailImageGetter(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Drawable getDrawable(String source) {
		return cachedDrawable(activity, source);
	}

	static Drawable cachedDrawable(Activity context, String source) {
		// Files live under cache/zdtImg on the SD card when it is mounted, and under the app files
		// directory otherwise; each file is named by ImageStorage.hashKey of the source URL.
		String dir = ImageStorage.isSdCardMounted() ? ImageStorage.getSdCardPath()
				: ImageStorage.getFilesDirPath(context);
		Drawable drawable = Drawable.createFromPath(dir + "/cache/zdtImg/" + ImageStorage.hashKey(source));
		if (drawable != null) {
			// Html draws an image within its bounds, so they are set to the intrinsic size to show
			// the image unscaled.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		}
		return drawable;
	}
}
