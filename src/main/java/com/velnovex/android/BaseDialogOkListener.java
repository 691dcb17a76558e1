/*
 * Dialog click listener that holds a BaseActivity. Its onClick is empty, so clicking the attached
 * button runs nothing beyond the dialog's own handling.
 */
package com.velnovex.android;

import android.content.DialogInterface;

final class BaseDialogOkListener
	implements android.content.DialogInterface.OnClickListener
{
	final BaseActivity activity;

	BaseDialogOkListener(BaseActivity baseactivity)
	{
		super();
		activity = baseactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
