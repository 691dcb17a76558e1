/*
 * Handles clicks on the CompanyYanzActivity screen, and every click first plays the activity's
 * animation on the view. Back finishes the activity. bt_login copies the number and code inputs
 * into the activity's fields. An 8-character number opens a confirmation dialog whose positive
 * button starts verification, and any other value shows a non-cancelable dialog instead.
 */
package com.velnovex.android;

import android.app.AlertDialog;
import android.view.View;

final class CompanyYanzClickListener
	implements android.view.View.OnClickListener
{
	final CompanyYanzActivity activity;

	CompanyYanzClickListener(CompanyYanzActivity companyyanzactivity)
	{
		super();
		activity = companyyanzactivity;
	}

	public final void onClick(View view)
	{
		view.startAnimation(activity.animation);
		switch (view.getId())
		{
		case R.id.back:
			activity.finish();
			break;

		case R.id.bt_login:
			activity.number = activity.numberInput.getText().toString();
			activity.code = activity.codeInput.getText().toString();
			// Only emptiness and length are tested, not the characters. For example "12345678"
			// opens the confirm dialog, while "1234567" or an empty field falls through to the
			// dialog below.
			if (!"".equals(activity.number) && activity.number.length() == 8)
			{
				(new AlertDialog.Builder(activity)).setMessage("\u60a8\u786e\u8ba4\u8981\u8fdb\u884c\u6d88\u8d39\u767b\u8bb0\u5417?").setPositiveButton("\u786e\u5b9a", new CompanyYanzConfirmListener(this)).setNegativeButton("\u53d6\u6d88", null).show();
				// This break keeps the fallback dialog below from also showing after the confirm
				// dialog.
				break;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("\u8bf7\u5728\u77e5\u9053\u52b5\u53f7\u7801\u4e2d\u8f93\u51658\u4f4d\u6570\u5b57!").setCancelable(false).setPositiveButton("\u786e\u5b9a", new CompanyYanzCancelListener(activity));
			builder.create().show();
			break;

		default:
			break;
		}
	}
}
