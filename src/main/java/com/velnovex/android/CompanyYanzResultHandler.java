/*
 * Receives the outcome of CompanyYanzLoginTask. Both known codes dismiss the progress dialog: -100
 * then shows a toast, and 101 opens YanzSuccessActivity with the activity's result under
 * "yanzBean". Other codes are ignored.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;

final class CompanyYanzResultHandler extends Handler
{
	final CompanyYanzActivity activity;

	CompanyYanzResultHandler(CompanyYanzActivity companyyanzactivity)
	{
		super();
		activity = companyyanzactivity;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		default:
			break;

		case -100:
			activity.dismissProgress();
			AppUtils.showToast(activity, "", 2);
			break;

		case 101:
			activity.dismissProgress();
			activity.successIntent = new Intent(activity, YanzSuccessActivity.class);
			// The result is already set at this point because doInBackground assigns it before
			// onPostExecute posts 101.
			activity.successIntent.putExtra("yanzBean", activity.result);
			activity.startActivity(activity.successIntent);
			break;
		}
	}
}
