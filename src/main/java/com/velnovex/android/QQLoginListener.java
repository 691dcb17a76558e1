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
		activity.postResult(c1.getMessage());
	}

	public final void a(com.tencent.open.f f1)
	{
		activity.postResult(f1.getMessage());
	}

	public final void a(IOException ioexception)
	{
		activity.postResult(ioexception.getMessage());
	}

	public final void a(Exception exception)
	{
		activity.postResult(exception.getMessage());
	}

	public final void a(MalformedURLException malformedurlexception)
	{
		activity.postResult(malformedurlexception.toString());
	}

	public final void a(SocketTimeoutException sockettimeoutexception)
	{
		activity.postResult(sockettimeoutexception.getMessage());
	}

	public final void a(ConnectTimeoutException connecttimeoutexception)
	{
		activity.postResult(connecttimeoutexception.getMessage());
	}

	public final void a(JSONException jsonexception)
	{
		activity.postResult(jsonexception.getMessage());
	}

	public final void a(JSONObject jsonobject)
	{
		activity.postResult(jsonobject.toString());
		(new StringBuilder("onComplete:")).append(jsonobject.toString());
		activity.appendUserInfo(jsonobject.toString(), activity.tencentAuth.b());
		try
		{
			if (jsonobject.getInt("ret") == 100030 && loginRetry.booleanValue())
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
