package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;
import com.ralrano.bean.PayResult;

/**
 * Same outcome handling as WebAlipayPayHandler, but bound directly to the activity. It stores the
 * PayResult from message.obj, opens PaySuccessActivity with orderData on status "1", otherwise
 * shows a toast, and finishes the activity in every case.
 */
final class WebAlipayResultHandler extends Handler
{
	final WebAlipayActivity activity;

	WebAlipayResultHandler(WebAlipayActivity webalipayactivity)
	{
		super();
		activity = webalipayactivity;
	}

	public final void handleMessage(Message message)
	{
		activity.webPayInfo = (PayResult)message.obj;
		if (activity.webPayInfo != null)
		{
			// For example, status "1" leads to PaySuccessActivity, while "0" or any other value
			// shows getMessage() as a toast.
			if (activity.webPayInfo.getStatus().equals("1"))
			{
				activity.intent = new Intent(activity, PaySuccessActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("orderdata", activity.orderData);
				activity.intent.putExtras(bundle);
				activity.startActivity(activity.intent);
			} else
			{
				AppUtils.showToast(activity, activity.webPayInfo.getMessage(), 2);
			}
		} else
		{
			AppUtils.showToast(activity, "", 2);
		}
		activity.finish();
	}
}
