package com.velnovex.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.umeng.b.b;
import com.umeng.fb.c_2;

final class MoreClickListener implements View.OnClickListener {
	final MoreActivity activity;

	MoreClickListener(MoreActivity paramMoreActivity) {
		this.activity = paramMoreActivity;
	}

	@Override
	public final void onClick(View paramView) {
		paramView.startAnimation(this.activity.animation);
		switch (paramView.getId()) {
		default:
			return;
		case R.id.btnClearCache:
			new AlertDialog.Builder(this.activity).setMessage("")
					.setPositiveButton("",
							new ClearCacheDialogListener(this)).setNegativeButton(
							"", null).show();
			return;
		case R.id.btnCheckUpdate:
			MoreActivity localObject = this.activity;
			b.a(localObject);
			b.c();
			b.a(new MoreUpdateListener(localObject));
			this.activity.dismissProgress();
			return;
		case R.id.btnFeedback:
			this.activity.feedbackAgent = new c_2(this.activity);
			this.activity.feedbackAgent.b();
			this.activity.feedbackAgent.e();
			return;
		case R.id.btnAbout:
			this.activity.intent = new Intent(this.activity, AboutActivity.class);
			this.activity.startActivity(this.activity.intent);
		}
	}
}
