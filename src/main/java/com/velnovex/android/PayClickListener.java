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
		adapter.activity.progressDialog = ProgressDialogHelper.showProgressDialog(adapter.activity, "");
		adapter.activity.listTask = new OrderQueryTask(adapter.activity);

		adapter.activity.listTask.execute(new String[]{"pay_order", adapter.activity.listItems.get(position).getValue2(), adapter.activity.listItems.get(position).getValue3(), adapter.activity.listItems.get(position).getValue4(), adapter.activity.listItems.get(position).getValue1(), 
				adapter.activity.listItems.get(position).getValue7(), adapter.activity.listItems.get(position).getValue5(), adapter.activity.listItems.get(position).getValue18(), adapter.activity.listItems.get(position).getValue17()});
		
	}

}
