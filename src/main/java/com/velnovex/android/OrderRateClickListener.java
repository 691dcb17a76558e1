/*
 * Per-row click handler built by OrderAdapter: it shows a progress dialog and runs a new
 * OrderQueryTask with the "deal_rate" action and the tid of the order at its fixed position in
 * listItems.
 */
package com.velnovex.android;

import android.view.View;

import com.ralrano.android.helpers.ProgressDialogHelper;

final class OrderRateClickListener implements View.OnClickListener {
	
	final OrderAdapter adapter;
	private final int position;
	
	OrderRateClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
			adapter.activity.progressDialog = ProgressDialogHelper.showProgressDialog(adapter.activity, "");
			adapter.activity.listTask = new OrderQueryTask(adapter.activity);

			adapter.activity.listTask.execute(new String[]{"deal_rate", adapter.activity.listItems.get(position).getTid()});
	}

}
