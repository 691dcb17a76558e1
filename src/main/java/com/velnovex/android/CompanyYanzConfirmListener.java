/*
 * Starts coupon verification once the user confirms. It shows a progress dialog and stores it on
 * the activity, then creates a CompanyYanzLoginTask, keeps it in the activity's task field and
 * runs it.
 */
package com.velnovex.android;

import android.content.DialogInterface;

import com.ralrano.android.helpers.ProgressDialogHelper;

final class CompanyYanzConfirmListener
	implements android.content.DialogInterface.OnClickListener
{

	final CompanyYanzClickListener listener;

	CompanyYanzConfirmListener(CompanyYanzClickListener companyyanzclicklistener)
	{
		super();
		listener = companyyanzclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		listener.activity.progressDialog = ProgressDialogHelper.showProgressDialog(listener.activity, "\u6b63\u5728\u9a8c\u8bc1\uff0c\u8bf7\u7a0d\u7b49...");
		listener.activity.task = new CompanyYanzLoginTask(listener.activity);
		// The empty string selects the task's check branch. Any other first argument would make
		// the task return "" without sending a message.
		listener.activity.task.execute(new String[] {
			""
		});
	}
}
