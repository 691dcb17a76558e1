/*
 * Starts payment for an unpaid order row. It shows a progress dialog and runs OrderQueryTask with
 * "pay_order" and the order fields the task expects, in that order.
 */
package com.velnovex.android;

import android.view.View;

import com.ralrano.android.helpers.ProgressDialogHelper;

final class PayClickListener implements View.OnClickListener {
	
	final OrderAdapter adapter;
	private final int position;
	
	PayClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		// The dialog is stored on the activity so code handling the task's result can dismiss it.
		adapter.activity.progressDialog = ProgressDialogHelper.showProgressDialog(adapter.activity, "");
		adapter.activity.listTask = new OrderQueryTask(adapter.activity);

		// The order of these eight values must match the index positions OrderQueryTask passes to
		// TuanApi.getTuanBuyByTid.
		adapter.activity.listTask.execute(new String[]{"pay_order", adapter.activity.listItems.get(position).getTid(), adapter.activity.listItems.get(position).getUid(), adapter.activity.listItems.get(position).getUsername(), adapter.activity.listItems.get(position).getOrderId(), 
				adapter.activity.listItems.get(position).getBuyNum(), adapter.activity.listItems.get(position).getPhone(), adapter.activity.listItems.get(position).getCc(), adapter.activity.listItems.get(position).getSs()});
		
	}

}
