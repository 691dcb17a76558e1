package com.velnovex.android;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebAlipayChromeClient extends WebChromeClient
{
	final WebAlipayActivity activity;

	WebAlipayChromeClient(WebAlipayActivity webalipayactivity)
	{
		super();
		activity = webalipayactivity;
	}

	public final void onProgressChanged(WebView webview, int i)
	{
		activity.activity.setTitle("Loading...");
		activity.activity.setProgress(100 * i);
		if (i == 100)
			activity.activity.setTitle(R.string.webpay_title);
	}
}
