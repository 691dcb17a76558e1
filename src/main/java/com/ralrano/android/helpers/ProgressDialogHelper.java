package com.ralrano.android.helpers;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Callers keep the returned dialog and dismiss it themselves.
 */
public final class ProgressDialogHelper {

	/**
	 * Creates, shows and returns a progress dialog with the given message.
	 */
	public static ProgressDialog showProgressDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.show();
		return dialog;
	}

}
