/*
 * Keeps ConfirmOrderActivity.paymentType in step with the payment-method radio group: the credit
 * button selects "credit", the Alipay button selects "alipaywap", and any other id leaves the
 * current choice unchanged.
 */
package com.velnovex.android;

import android.widget.RadioGroup;

/**
 * 支付方式(余额支付/支付宝)切换监听类
 */
final class ConfirmOrderMethodListener implements RadioGroup.OnCheckedChangeListener {
	final ConfirmOrderActivity activity;

	ConfirmOrderMethodListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radio_credit) {
			activity.paymentType = new ConfirmOrderActivity.PaymentType("credit");
		} else if (checkedId == R.id.radio_alipay) {
			activity.paymentType = new ConfirmOrderActivity.PaymentType("alipaywap");
		}
	}
}
