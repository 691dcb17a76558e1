/*
 * Runs when the user confirms deletion in the order long-click dialog. It starts an OrderQueryTask
 * with "order_delete", the order id and the uid. The result comes back to the activity's handler.
 */
package com.velnovex.android;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final OrderLongClickListener listener;
	private final int position;

	DeleteConfirmListener(OrderLongClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}
	public void onClick(DialogInterface dialog, int which) {
		// Stores the clicked position in the activity's pageNumber field before the task starts.
		listener.adapter.activity.pageNumber = position;
		listener.adapter.activity.listTask = new OrderQueryTask(listener.adapter.activity);
		listener.adapter.activity.listTask.execute(new String[]{"order_delete", listener.adapter.activity.listItems.get(position).getOrderId(), listener.adapter.activity.listItems.get(position).getUid()});
	}
}
