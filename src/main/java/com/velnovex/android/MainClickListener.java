/*
 * Click handler for MainActivity that shows a progress dialog and keeps it on the activity, so
 * later handlers can dismiss it, then calls loadData.
 */
package com.velnovex.android;

import android.view.View;

import com.ralrano.android.helpers.ProgressDialogHelper;

final class MainClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainClickListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.progressDialog = ProgressDialogHelper.showProgressDialog(this.activity, "");
		this.activity.loadData();
	}
}
