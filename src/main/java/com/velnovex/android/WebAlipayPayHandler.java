package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;
import com.ralrano.bean.PayResult;

/**
 * Handles a payment-status message and stores its PayResult on the activity. Status "1" opens
 * PaySuccessActivity with orderData under "orderdata". Any other status shows the result's message
 * as a toast, and a null result shows an empty toast.
 */
final class WebAlipayPayHandler extends Handler
{
	final WebAlipayPayClickListener listener;

	WebAlipayPayHandler(WebAlipayPayClickListener webalipaypayclicklistener)
	{
		super();
		listener = webalipaypayclicklistener;
	}

	public final void handleMessage(Message message)
	{
		// The cast lets null through, and the next check handles it. The activity's webPayInfo is
		// overwritten in every case.
		listener.activity.webPayInfo = (PayResult)message.obj;
		if (listener.activity.webPayInfo != null)
		{
			if (listener.activity.webPayInfo.getStatus().equals("1"))
			{
				listener.activity.intent = new Intent(listener.activity, PaySuccessActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("orderdata", listener.activity.orderData);
				listener.activity.intent.putExtras(bundle);
				listener.activity.startActivity(listener.activity.intent);
			} else
			{
				AppUtils.showToast(listener.activity, listener.activity.webPayInfo.getMessage(), 2);
			}
		} else
		{
			AppUtils.showToast(listener.activity, "", 2);
		}
		// The activity finishes on every outcome, so the payment screen closes after one check
		// whether or not it succeeded.
		listener.activity.finish();
	}
}
