package com.velnovex.android;

import org.json.JSONObject;

class QQLoginCallback
	implements com.tencent.tauth.c
{
	final QQLoginActivity activity;

	private QQLoginCallback(QQLoginActivity qqactivity)
	{
		super();
		activity = qqactivity;
	}

	QQLoginCallback(QQLoginActivity qqactivity, byte byte0)
	{
		this(qqactivity);
	}

	QQLoginCallback(QQLoginActivity qqactivity, char c1)
	{
		this(qqactivity);
	}

	public final void a()
	{
		activity.postResult("");
	}

	public final void a(com.tencent.tauth.e e1)
	{
		activity.postResult((new StringBuilder("code:")).append(e1.a).append(", msg:").append(e1.b).append(", detail:").append(e1.c).toString());
	}

	public final void a(JSONObject jsonobject)
	{
		(new StringBuilder("response:")).append(jsonobject.toString());
		activity.statusText.setText(activity.userInfoBuffer.toString());
		onJsonResponse(jsonobject);
	}

	protected void onJsonResponse(JSONObject jsonobject)
	{
	}
}
