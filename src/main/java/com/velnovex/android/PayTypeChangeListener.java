/*
 * Records the chosen pay method on ConfirmOrderActivity: radio_online sets payType to 1,
 * radio_cash sets it to 2, and any other id leaves it unchanged.
 */
package com.velnovex.android;

import android.widget.RadioGroup;

/**
 * 支付方式切换监听类
 *
 *
 */
final class PayTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ConfirmOrderActivity activity;

	PayTypeChangeListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(
			RadioGroup group, int checkedId) {
		if (checkedId == R.id.radio_online) {
			activity.payType = 1;
		} else if (checkedId == R.id.radio_cash) {
			activity.payType = 2;
		}
	}
}
