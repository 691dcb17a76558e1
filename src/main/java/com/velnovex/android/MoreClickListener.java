/*
 * Handles taps on the More screen's rows. Every tapped view is animated, then the view id chooses
 * the action: confirm and clear the cache, call the b helpers with a MoreUpdateListener, create a
 * c_2 agent on the activity, or open AboutActivity.
 */
package com.velnovex.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.umeng.b.b;
import com.umeng.fb.c_2;

final class MoreClickListener implements View.OnClickListener {
	final MoreActivity activity;

	MoreClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The animation runs on every tapped view, including ids the switch ignores.
		view.startAnimation(this.activity.animation);
		switch (view.getId()) {
		default:
			return;
		// The cache is cleared only from the dialog's positive button; the negative button has no
		// listener and just dismisses the dialog.
		case R.id.layoutA:
			new AlertDialog.Builder(this.activity).setMessage("")
					.setPositiveButton("确定",
							new ClearCacheDialogListener(this)).setNegativeButton(
							"取消", null).show();
			return;
		case R.id.layoutB:
			b.a(this.activity);
			b.c();
			b.a(new MoreUpdateListener(this.activity));
			this.activity.dismissProgress();
			return;
		case R.id.layoutC:
			this.activity.feedbackAgent = new c_2(this.activity);
			this.activity.feedbackAgent.b();
			this.activity.feedbackAgent.e();
			return;
		case R.id.layoutD:
			this.activity.intent = new Intent(this.activity, AboutActivity.class);
			this.activity.startActivity(this.activity.intent);
		}
	}
}
