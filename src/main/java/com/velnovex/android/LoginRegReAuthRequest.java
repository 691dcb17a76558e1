package com.velnovex.android;

/**
 * QQ重新授权: 登录页面和授权范围, 由LoginRegReAuthRunnable重新授权
 */
final class LoginRegReAuthRequest {
	final LoginRegActivity activity;
	/**
	 * The scope string is passed unchanged to the QQ authorization call.
	 */
	final String scope;

	LoginRegReAuthRequest(LoginRegActivity activity, String scope) {
		this.activity = activity;
		this.scope = scope;
	}
}
