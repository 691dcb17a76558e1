/*
 * Runs one order request off the UI thread and reports the outcome to ConfirmOrderActivity's
 * handler. doInBackground reads the step from params[0]. buyorder calls setTuanPayByOrderid and
 * web_alipay calls payByAlipay; each stores the response in the activity's orderData or webPayInfo
 * field and reduces it to a status string. onPostExecute maps that string to a message code: 301
 * or 300 for buyorder, 302 or 303 for web_alipay, and -100 for a null response.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

/**
 * 团购下单 AsyncTask
 *
 *
 */
public final class OrderSubmitTask extends AsyncTask<String, Integer, Object> {
	final ConfirmOrderActivity activity;
	public OrderSubmitTask(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(String... params) {
		String ret="";
		if (params[0].equals("buyorder")) {
			// orderData must be non-null beforehand to supply the id and pay mode. It is then
			// replaced by the response and becomes null if the call returns null.
			activity.orderData = TuanApi.setTuanPayByOrderid(
					activity.orderData.getOrderId(), activity.uid,
					activity.orderData.getPayMode(), "");
			if (activity.orderData != null) {
				if (activity.orderData.getRetcode().equals("1")) {

					// Example: retcode "1" with order status "7" gives buyorder_ok, while retcode
					// "1" with status "2" gives buyorder_error.
					if (activity.orderData.getOrderStatus().equals(
							"1") || activity.orderData.getOrderStatus().equals("7")) {
						// 下单成功
						ret= "buyorder_ok";
					} else {
						// 下单不成功
						ret= "buyorder_error";
					}

				} else {
					// /下单不成功
					ret= "buyorder_error";
				}
			} else {
				ret= "mi_error";
			}
		} else if (params[0].equals("web_alipay")) {
			activity.webPayInfo = TuanApi.payByAlipay(
					activity.uid, "",
					activity.orderData.getOrderId(),
					activity.orderData.getTotalAmount());

			if (activity.webPayInfo != null) {
				if (activity.webPayInfo.getResultCode().equals("1")) {
					// An empty pay URL counts as failure even when the result code is "1".
					if (!activity.webPayInfo.getPayUrl().equals("")) {
						ret= "web_alipay_ok";
					} else {
						ret= "web_alipay_error";
					}
				} else {

					ret= "web_alipay_error";
				}
			} else {
				ret= "mi_error";
			}
		}
		// Any other step name returns the empty string, which onPostExecute matches to no branch,
		// so no message is sent.
		return ret;
	}

	@Override
	protected final void onPostExecute(
			Object result) {
		super.onPostExecute(result);
		// Runs on the UI thread and reports through the activity's handler rather than updating
		// views directly.
		if (((String) result).equals("buyorder_ok")) {
			// 下单成功
			Message tMsg = Message.obtain();
			tMsg.what = 301;
			activity.handler.sendMessage(tMsg);
		} else if (((String) result).equals("buyorder_error")) {
			// 下单不成功
			Message tMsg = Message.obtain();
			tMsg.what = 300;
			activity.handler.sendMessage(tMsg);
		} else if (((String) result).equals("web_alipay_ok")) {
			// 得到URL
			Message tMsg = Message.obtain();
			tMsg.what = 302;
			activity.handler.sendMessage(tMsg);
		} else if (((String) result).equals("web_alipay_error")) {
			// 没有得到URL
			Message tMsg = Message.obtain();
			tMsg.what = 303;
			activity.handler.sendMessage(tMsg);
		} else if (((String) result).equals("mi_error")) {
			Message tMsg = Message.obtain();
			tMsg.what = -100;
			activity.handler.sendMessage(tMsg);
		}
	}

}
