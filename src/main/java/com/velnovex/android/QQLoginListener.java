package com.velnovex.android;

import com.tencent.tauth.b;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

final class QQLoginListener
	implements b
{
	final QQLoginActivity activity;
	private Boolean loginRetry;
	String pageName;

	public QQLoginListener(QQLoginActivity qqactivity, String s)
	{
		super();
		activity = qqactivity;
		pageName = "all";
		loginRetry = Boolean.valueOf(false);
		pageName = s;
		loginRetry = Boolean.valueOf(false);
	}

	public final void a(com.tencent.open.c c1)
	{
		QQLoginActivity.updateStatus(activity, c1.getMessage());
	}

	public final void a(com.tencent.open.f f1)
	{
		QQLoginActivity.updateStatus(activity, f1.getMessage());
	}

	public final void a(IOException ioexception)
	{
		QQLoginActivity.updateStatus(activity, ioexception.getMessage());
	}

	public final void a(Exception exception)
	{
		QQLoginActivity.updateStatus(activity, exception.getMessage());
	}

	public final void a(MalformedURLException malformedurlexception)
	{
		QQLoginActivity.updateStatus(activity, malformedurlexception.toString());
	}

	public final void a(SocketTimeoutException sockettimeoutexception)
	{
		QQLoginActivity.updateStatus(activity, sockettimeoutexception.getMessage());
	}

	public final void a(ConnectTimeoutException connecttimeoutexception)
	{
		QQLoginActivity.updateStatus(activity, connecttimeoutexception.getMessage());
	}

	public final void a(JSONException jsonexception)
	{
		QQLoginActivity.updateStatus(activity, jsonexception.getMessage());
	}

	public final void a(JSONObject jsonobject)
	{
		QQLoginActivity.updateStatus(activity, jsonobject.toString());
		(new StringBuilder("onComplete:")).append(jsonobject.toString());
		QQLoginActivity.saveUserInfo(activity, jsonobject.toString(), activity.tencentAuth.b());
		try
		{
			if (jsonobject.getInt("") == 100030 && loginRetry.booleanValue())
			{
				QQLoginRetryRunnable qqloginretryrunnable = new QQLoginRetryRunnable(this);
				activity.runOnUiThread(qqloginretryrunnable);
			}
			return;
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}

}
