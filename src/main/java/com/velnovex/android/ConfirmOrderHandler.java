/*
 * Main-thread handler for ConfirmOrderActivity that turns result codes into UI. Codes 300 to 303
 * and -100 are sent by OrderSubmitTask.onPostExecute, and code 1 carries a result string in
 * msg.obj. Each handled code first dismisses the progress dialog. It then shows a toast, opens
 * WebAlipayActivity or PaySuccessActivity with the order data, or, for code 1, extracts a status
 * from the string and may start a new buyorder submission.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.android.a.b;
import com.alipay.android.a.n;
import com.ralrano.android.helpers.AppUtils;

/**
 * 团购确认订单 Activity Handler 处理类
 * 
 */
final class ConfirmOrderHandler extends Handler {
	final ConfirmOrderActivity activity;

	ConfirmOrderHandler(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		int what = msg.what;
		// The cast runs before the switch, so msg.obj must be a String or null for every code, not
		// only code 1.
		String result = (String) msg.obj;
		switch (what) {
		case -100:
			activity.dismissProgress();
			AppUtils.showToast(activity, "", 2);
			break;
		case 302: {
			activity.dismissProgress();
			// The web pay info and order data bundled here were written into the activity by
			// OrderSubmitTask just before it sent this code.
			activity.intent = new Intent(activity, WebAlipayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("webpay", activity.webPayInfo);
			bundle.putSerializable("orderdata", activity.orderData);
			activity.intent.putExtra("uid", activity.uid);
			activity.intent.putExtras(bundle);
			activity.startActivity(activity.intent);
			break;
		}
		case 303:
			activity.dismissProgress();
			AppUtils.showToast(activity, activity.webPayInfo.getMessage(), 1);
			break;
		case 301: {
			activity.dismissProgress();
			activity.intent = new Intent(activity, PaySuccessActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("orderdata", activity.orderData);
			activity.intent.putExtras(bundle);
			activity.startActivity(activity.intent);
			break;
		}
		case 300:
			activity.dismissProgress();
			AppUtils.showToast(activity, activity.orderData.getMessage(), 1);
			break;
		// 支付宝支付结果
		case 1: {
			activity.dismissProgress();
			try {
				String strRet = result;
				// The status is the text between "resultStatus={" (14 characters) and "};memo=".
				// Example: "resultStatus={9000};memo=..." gives begin 0+14 and end 18, so the
				// status is "9000".
				String tradeStatus = strRet.substring(
						strRet.indexOf("resultStatus=")
								+ "resultStatus={".length(),
						strRet.indexOf("};memo="));
				n mo = new n(strRet);
				if (mo.a() == 1) {
					b.a(activity, "",
							activity.getResources().getString(
									R.string.alipay_is_back),
							android.R.drawable.ic_dialog_alert);
					break;
				}
				// On 9000, a fresh OrderSubmitTask runs the buyorder step, and its result comes
				// back here as 301, 300 or -100. Any other status is shown as text.
				if (tradeStatus.equals("9000")) {
					activity.submitTask = new OrderSubmitTask(activity);
					activity.submitTask
							.execute(new String[] { "buyorder" });
					break;
				} else {
					b.a(activity, "", "" + tradeStatus,
							R.drawable.forum_info);
					break;
				}
			} catch (Exception ex) {
				// Any failure, such as a null result or a missing end marker making substring
				// throw, falls back to showing the raw result string.
				ex.printStackTrace();
				b.a(activity, "", result, R.drawable.forum_info);
				break;
			}
		}
		default:
			break;
		}
	}
}
