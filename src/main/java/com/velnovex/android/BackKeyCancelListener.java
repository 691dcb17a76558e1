/*
 * Dialog cancel listener that forwards the cancel to the activity as a back-key press, so the
 * activity's own onKeyDown decides what happens.
 */
package com.velnovex.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话框取消时按回退键处理的监听类
 * 
 */
public final class BackKeyCancelListener implements
		DialogInterface.OnCancelListener {
	Activity activity;
	
	public BackKeyCancelListener(Activity activity){
		this.activity = activity;
	}
	@Override
	public final void onCancel(DialogInterface dialog) {
		// The KeyEvent passed is null, so the activity's onKeyDown must not dereference it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);

	}

}
