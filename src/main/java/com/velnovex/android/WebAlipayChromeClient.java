package com.velnovex.android;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows page-load progress in the title, set to "Loading..." until progress reaches 100 and then
 * to webpay_title. Progress 0–100 is scaled by 100 into the window's 0–10000 range.
 */
final class WebAlipayChromeClient extends WebChromeClient
{
	final WebAlipayActivity activity;

	WebAlipayChromeClient(WebAlipayActivity webalipayactivity)
	{
		super();
		activity = webalipayactivity;
	}

	public final void onProgressChanged(WebView webview, int newProgress)
	{
		activity.setTitle("Loading...");
		activity.setProgress(100 * newProgress);
		if (newProgress == 100)
			activity.setTitle(R.string.webpay_title);
	}
}
