/*
 * Submits an order according to the selected payment type's code. "credit" shows progress and runs
 * OrderSubmitTask with "buyorder". "alipaywap" with payType 1 builds the order string, signs it
 * and passes it to the payment library, and with any other payType it runs OrderSubmitTask with
 * "web_alipay". Any other code does nothing.
 */
package com.velnovex.android;

import android.view.View;
import android.widget.Toast;

import com.alipay.android.a.b;

import java.net.URLEncoder;

final class ConfirmOrderClickListener
	implements View.OnClickListener
{

	final ConfirmOrderActivity activity;

	ConfirmOrderClickListener(ConfirmOrderActivity confirmorderactivity)
	{
		super();
		activity = confirmorderactivity;
	}

	public final void onClick(View view)
	{
		if (activity.paymentType.getCode().equals("credit"))
		{
			activity.showProgress();
			activity.progressDialog = b.a(activity, "");
			activity.submitTask = new OrderSubmitTask(activity);
			activity.submitTask.execute(new String[] {
				"buyorder"
			});
			return;
		}
		if (activity.paymentType.getCode().equals("alipaywap"))
			if (activity.payType == 1)
			{
				// If this check returns false, the click has no further effect.
				if ((new com.alipay.android.a.c(activity)).a())
				{
					// Without the configuration the order is not built, and an info dialog is
					// shown instead.
					if (!ConfirmOrderActivity.isAlipayConfigured())
					{
						b.a(activity, "", "\u7f3a\u5c11partner\u6216\u8005seller\uff0c\u8bf7\u5728src/com/alipay/android/appDemo4/PartnerConfig.java\u4e2d\u589e\u52a0\u3002", R.drawable.infoicon);
						return;
					}
					try
					{
						String orderInfo = activity.buildOrderInfo();
						String sign = ConfirmOrderActivity.signOrder(orderInfo);
						// The final string is the order info, then &sign=" with the URL-encoded
						// signature, then "&, then the sign-type text. For example orderInfo +
						// "&sign=\"abc\"&" + getSignType().
						String signedInfo = (new StringBuilder(String.valueOf(orderInfo))).append("&sign=\"").append(URLEncoder.encode(sign)).append("\"&").append(ConfirmOrderActivity.getSignType()).toString();
						// Progress is shown only when this call returns true.
						if ((new com.alipay.android.a.h()).a(signedInfo, activity.handler, activity))
						{
							activity.showProgress();
							activity.progressDialog = b.a(activity, "");
							return;
						}
					}
					catch (Exception exception)
					{
						// Any exception while building, signing or handing over the order ends in
						// a short remote_call_failed toast.
						Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
						return;
					}
				}
			} else
			{
				activity.submitTask = new OrderSubmitTask(activity);
				activity.submitTask.execute(new String[] {
					"web_alipay"
				});
				return;
			}
	}
}
