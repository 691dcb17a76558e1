/*
 * A listener that keeps the LoginRegActivity it was made for.
 */
package com.velnovex.android;

/**
 * 新浪微博请求监听
 */
final class WeiboLoginListener implements com.weibo.sdk.android.net.g {
	final LoginRegActivity activity;

	WeiboLoginListener(LoginRegActivity activity) {
		this.activity = activity;
	}
}
