/*
 * Callback set for a tencentAuth request. Each error overload posts the exception text to the
 * activity through postResult. The JSONObject overload posts the JSON, appends it with
 * tencentAuth.b() to the activity's user info, and may schedule QQLoginRetryRunnable on the UI
 * thread. scope is kept so that retry can reuse it.
 */
package com.velnovex.android;

import com.tencent.tauth.b;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

final class QQUserInfoListener
	implements b
{
	final QQLoginActivity activity;
	private Boolean loginRetry;
	String scope;

	public QQUserInfoListener(QQLoginActivity activity, String scope)
	{
		super();
		this.activity = activity;
		this.scope = scope;
		loginRetry = Boolean.valueOf(false);
	}

	public final void a(com.tencent.open.c statusException)
	{
		// getMessage can return null, and postResult then receives null.
		activity.postResult(statusException.getMessage());
	}

	public final void a(com.tencent.open.f networkException)
	{
		activity.postResult(networkException.getMessage());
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
		// Only this overload uses toString, so its text includes the exception class name as well
		// as the message.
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
			// A "ret" of 100030 schedules the retry only while loginRetry is true. A missing or
			// non-integer "ret" throws JSONException, which is caught and printed after the result
			// has already been posted and appended.
			if (jsonobject.getInt("ret") == 100030 && loginRetry.booleanValue())
			{
				activity.runOnUiThread(new QQLoginRetryRunnable(this));
			}
			return;
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}

}
