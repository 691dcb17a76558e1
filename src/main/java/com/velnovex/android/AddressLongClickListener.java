/*
 * Asks for confirmation on a long press. Confirming passes the row position to
 * AddressDeleteConfirmListener, and cancelling just closes the dialog.
 */
package com.velnovex.android;

import android.app.AlertDialog;
import android.view.View;

/**
 * 长按删除收货地址, 先确认
 */
final class AddressLongClickListener implements View.OnLongClickListener {
	final AddressListAdapter adapter;
	private final int position;

	AddressLongClickListener(AddressListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onLongClick(View view) {
		new AlertDialog.Builder(adapter.activity)
		.setMessage("确定要删除该收货地址吗?")
		.setPositiveButton("确定", new AddressDeleteConfirmListener(this, position))
		.setNegativeButton("取消", null)
		.show();
		// Consuming the long press keeps the row's click, the edit action, from firing as well.
		return true;
	}
}
