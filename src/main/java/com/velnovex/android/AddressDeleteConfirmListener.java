/*
 * Runs when the user confirms a delete. It shows a progress dialog, then starts an AddressLoadTask
 * that deletes the address at the stored row position, and AddressListHandler reacts to the
 * outcome.
 */
package com.velnovex.android;

import android.content.DialogInterface;

import com.ralrano.android.helpers.ProgressDialogHelper;
import com.ralrano.bean.OrderRecord;

final class AddressDeleteConfirmListener implements DialogInterface.OnClickListener {
	final AddressLongClickListener listener;
	private final int position;

	AddressDeleteConfirmListener(AddressLongClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	public final void onClick(DialogInterface dialog, int which) {
		DeliveryAddressListActivity activity = listener.adapter.activity;
		activity.progressDialog = ProgressDialogHelper.showProgressDialog(activity, "正在删除...");
		// Builds a new task each time, because an AsyncTask instance can execute only once.
		activity.loadTask = new AddressLoadTask(activity);
		activity.loadTask.execute("deleteAddress", ((OrderRecord) activity.addresses.get(position)).getAddressId());
	}
}
