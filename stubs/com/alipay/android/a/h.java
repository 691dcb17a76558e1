// Stand-in for the Alipay client SDK's obfuscated MobileSecurePayer: a billing stand-in that answers unpaid.
package com.alipay.android.a;

import android.app.Activity;
import android.os.Handler;

/**
 * a(...) answers the callback handler with message 1 whose obj is the result text. The answer is
 * resultStatus 6001 (the user left the payment) unless a test called setNextPaymentPaid(true); then
 * the next payment, and only that one, answers 9000.
 */
public final class h {
	private static final int RQF_PAY = 1;
	private static boolean nextPaymentPaid;

	// For tests only: makes the next payment answer paid.
	public static synchronized void setNextPaymentPaid(boolean paid) {
		nextPaymentPaid = paid;
	}

	private static synchronized boolean takePaid() {
		boolean paid = nextPaymentPaid;
		nextPaymentPaid = false;
		return paid;
	}

	public boolean a(String orderInfo, Handler callback, Activity activity) {
		if (orderInfo == null || callback == null) {
			return false;
		}
		String result = takePaid()
				? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
				: "resultStatus={6001};memo={用户中途取消};result={}";
		callback.obtainMessage(RQF_PAY, result).sendToTarget();
		return true;
	}
}
