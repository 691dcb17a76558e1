/*
 * Turns a dialog's cancellation into a Back key press on the owning activity by calling its
 * onKeyDown with the back key code and no event.
 */
package com.velnovex.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ActivityCancelListener
	implements DialogInterface.OnCancelListener
{
	Activity activity;

	public ActivityCancelListener(Activity activity)
	{
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog)
	{
		this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
}
