/*
 * Dialog button listener that cancels the dialog it is attached to when any button is pressed.
 */
package com.velnovex.android;

import android.content.DialogInterface;

/** 
 * 取消验证操作
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
	final MyCompanyActivity activity;
	
	CancelDialogListener(MyCompanyActivity act){
		activity=act;
	}
	
	public final void onClick(DialogInterface dialog, int whichButton) {
		 dialog.cancel();
	}

}
