package com.ralrano.android.helpers;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The same dialog as ProgressDialogHelper.showProgressDialog, which holds the code.
 */
public final class DialogUtils {

	public static ProgressDialog showProgress(Context context, String message) {
		return ProgressDialogHelper.showProgressDialog(context, message);
	}

}
