/*
 * Supplies images for Html on the product detail page by delegating to
 * DealDetailImageGetter.cachedDrawable, so both pages read the same cache directory and use the
 * same file naming.
 */
package com.velnovex.android;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * 商品详情页面HTML图片获取: 取已缓存(cache/zdtImg)的图片, 未缓存时返回null
 */
final class ImageWebImageGetter implements Html.ImageGetter {
	final ImageWebContentActivity activity;

	ImageWebImageGetter(ImageWebContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Drawable getDrawable(String source) {
		return DealDetailImageGetter.cachedDrawable(activity, source);
	}
}
