/*
 * Shows a confirm/cancel dialog on a long press of an order row. Confirming runs
 * DeleteConfirmListener for the same position.
 */
package com.velnovex.android;

import android.app.AlertDialog;
import android.view.View;

final class OrderLongClickListener implements View.OnLongClickListener {

	final OrderAdapter adapter;
	private final int position;

	OrderLongClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public boolean onLongClick(View v) {
		new AlertDialog.Builder(adapter.activity)
		.setMessage("")
		.setPositiveButton("确定", new DeleteConfirmListener(this, position))
		.setNegativeButton("取消", null)
		.show();
		// Returning false tells the framework the long click was not consumed.
		return false;
	}
}
