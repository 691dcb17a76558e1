/*
 * Keeps link navigation inside the product detail WebView and hides the activity's progress bar
 * when a page finishes loading.
 */
package com.velnovex.android;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 商品详情WebView: 页面加载完成后隐藏进度条
 */
final class ImageWebViewClient extends WebViewClient {
	final ImageWebContentActivity activity;

	ImageWebViewClient(ImageWebContentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in this same view and returning true keeps the system from handing the
		// link to another app.
		view.loadUrl(url);
		return true;
	}
}
