package com.velnovex.android;

/**
 * 在主线程中显示登录结果
 */
final class LoginResultRunnable implements Runnable {
	final LoginRegActivity activity;
	private final String text;
	private final String detail;

	LoginResultRunnable(LoginRegActivity activity, String text, String detail) {
		this.activity = activity;
		this.text = text;
		this.detail = detail;
	}

	@Override
	public final void run() {
		// Closes the activity's dialog if it is showing, then writes text and detail to the two
		// status views; this must run on the main thread.
		if (activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		activity.weiboText.setText(text);
		activity.messageText.setText(detail);
	}
}
