/*
 * QQ SDK callback for QQLoginActivity. Cancel posts an empty result, and an error posts its code,
 * message and detail as one line. Completion writes the activity's userInfoBuffer into statusText,
 * then calls onJsonResponse, an empty hook for subclasses.
 */
package com.velnovex.android;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQAuthListener
	implements IUiListener
{
	final QQLoginActivity activity;

	QQAuthListener(QQLoginActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final void onCancel()
	{
		activity.postResult("");
	}

	public final void onError(UiError error)
	{
		activity.postResult((new StringBuilder("code:")).append(error.errorCode).append(", msg:").append(error.errorMessage).append(", detail:").append(error.errorDetail).toString());
	}

	public final void onComplete(JSONObject jsonobject)
	{
		(new StringBuilder("response:")).append(jsonobject.toString());
		activity.statusText.setText(activity.userInfoBuffer.toString());
		onJsonResponse(jsonobject);
	}

	protected void onJsonResponse(JSONObject jsonobject)
	{
	}
}
