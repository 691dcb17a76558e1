/*
 * Click listener that closes the ConfirmOrderActivity it was built with by calling finish on it.
 */
package com.velnovex.android;

import android.view.View;

/**
 * 确定订单完成点击监听类
 *
 *
 */
final class ConfirmOrderFinishListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    ConfirmOrderFinishListener(ConfirmOrderActivity activity) {
	super();
	this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
	activity.finish();
    }

}
