package com.velnovex.android;

import android.app.ProgressDialog;
import android.view.View;

import com.ralrano.android.helpers.ProgressDialogHelper;

final class MainClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainClickListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	public final void onClick(View paramView) {
		ProgressDialog localProgressDialog = ProgressDialogHelper.showProgressDialog(this.activity, "");
		this.activity.progressDialog = localProgressDialog;
		this.activity.loadData();
	}
}
