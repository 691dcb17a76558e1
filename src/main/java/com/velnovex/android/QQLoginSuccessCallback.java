/*
 * On a JSON response it passes "user/get_simple_userinfo", "GET" and a new QQUserInfoListener to
 * tencentAuth.a, then shows the activity's dialog.
 */
package com.velnovex.android;

import org.json.JSONObject;

final class QQLoginSuccessCallback extends QQAuthListener
{
	QQLoginSuccessCallback(QQLoginActivity activity)
	{
		super(activity);
	}

	protected final void onJsonResponse(JSONObject jsonobject)
	{
		(new StringBuilder("values:")).append(jsonobject.toString());
		activity.tencentAuth.a("user/get_simple_userinfo", "GET", new QQUserInfoListener(activity, "get_simple_userinfo"));
		activity.dialog.show();
	}
}
