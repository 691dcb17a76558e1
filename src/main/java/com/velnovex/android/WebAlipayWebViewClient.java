package com.velnovex.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation inside the activity's WebView. Every requested URL is loaded in the same view,
 * and load errors are received with no action.
 */
final class WebAlipayWebViewClient extends WebViewClient
{
	final WebAlipayActivity activity;

	WebAlipayWebViewClient(WebAlipayActivity webalipayactivity)
	{
		super();
		activity = webalipayactivity;
	}

	public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
	{
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String url)
	{
		webview.loadUrl(url);
		// Returning true tells WebView the app has handled the URL, so WebView does not load it
		// again itself.
		return true;
	}
}
