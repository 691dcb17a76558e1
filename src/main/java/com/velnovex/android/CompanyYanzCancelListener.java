/*
 * Dialog button listener that cancels the dialog it was clicked in. CompanyYanzClickListener
 * attaches it to the positive button of its invalid-number dialog.
 */
package com.velnovex.android;

import android.content.DialogInterface;

final class CompanyYanzCancelListener
	implements android.content.DialogInterface.OnClickListener
{
	final CompanyYanzActivity activity;

	CompanyYanzCancelListener(CompanyYanzActivity companyyanzactivity)
	{
		super();
		activity = companyyanzactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.cancel();
	}
}
