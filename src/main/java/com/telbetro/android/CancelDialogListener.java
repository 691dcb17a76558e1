/*
 * Closes an alert dialog when its button is pressed by cancelling the dialog that delivered the
 * click. LoginHandler attaches it to the alert it shows when a login is rejected.
 */
package com.telbetro.android;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final WxxyZdtLoginActivity activity;

	CancelDialogListener(WxxyZdtLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {

		dialog.cancel();
	}
}
