package com.velnovex.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebAlipayWebViewClient extends WebViewClient
{
	final WebAlipayActivity activity;

	WebAlipayWebViewClient(WebAlipayActivity webalipayactivity)
	{
		super();
		activity = webalipayactivity;
	}

	public final void onReceivedError(WebView webview, int i, String s, String s1)
	{
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String s)
	{
		webview.loadUrl(s);
		return true;
	}
}
