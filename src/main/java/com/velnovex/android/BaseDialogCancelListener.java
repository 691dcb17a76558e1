/*
 * Dialog click listener that holds a BaseActivity. Its onClick has no body, so a click on it runs
 * no code of its own.
 */
package com.velnovex.android;

import android.content.DialogInterface;

final class BaseDialogCancelListener
	implements android.content.DialogInterface.OnClickListener
{
	final BaseActivity activity;

	BaseDialogCancelListener(BaseActivity baseactivity)
	{
		super();
		activity = baseactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
