package com.ralrano.android.helpers;

import android.content.Context;

/**
 * The same toast as AppUtils.showToast, which holds the code.
 */
public final class ToastHelper {

	public static void show(Context context, String text, int length) {
		AppUtils.showToast(context, text, length);
	}

}
