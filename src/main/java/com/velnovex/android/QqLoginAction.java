package com.velnovex.android;

/**
 * QQ登录动作: 登录页面和授权范围, 由RequestRunner重新授权
 */
final class QqLoginAction {
	final LoginRegActivity activity;
	final String scope;

	QqLoginAction(LoginRegActivity activity, String scope) {
		this.activity = activity;
		this.scope = scope;
	}
}
