package com.velnovex.android;

import android.content.Intent;
import android.view.View;

/**
 * The text on the guide's last page: closes the guide and opens the tabs.
 */
final class GuideSkipClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideSkipClickListener(GuideActivity guideActivity) {
		this.activity = guideActivity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.popup.isShowing()) {
			activity.popup.dismiss();
		}
		activity.startActivity(new Intent(activity, MenuTabActivity.class));
		activity.finish();
	}
}
