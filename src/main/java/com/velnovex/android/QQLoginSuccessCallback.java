package com.velnovex.android;

import org.json.JSONObject;

final class QQLoginSuccessCallback extends QQLoginCallback
{
	final QQLoginActivity activity;

	QQLoginSuccessCallback(QQLoginActivity qqactivity)
	{
		super(qqactivity, '\0');
		activity = qqactivity;
	}

	protected final void onJsonResponse(JSONObject jsonobject)
	{
		(new StringBuilder("values:")).append(jsonobject.toString());
		activity.tencentAuth.a("user/get_simple_userinfo", "GET", new QQLoginListener(activity, "get_simple_userinfo"));
		activity.dialog.show();
	}
}
