/*
 * Click handler on MainActivity that opens DealSearchActivity only for the view with id
 * tuanSearchButton; any other id returns early.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	final MainActivity activity;

	SearchClickListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	public final void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;
		// This empty case falls through to the code after the switch, so only this id reaches
		// startActivity.
		case R.id.tuanSearchButton:
		}
		this.activity.intent = new Intent(this.activity, DealSearchActivity.class);
		this.activity.startActivity(this.activity.intent);
	}
}
