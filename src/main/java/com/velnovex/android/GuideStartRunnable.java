package com.velnovex.android;

/**
 * Waits off the UI thread until the guide's window is attached (a popup needs its token), then
 * tells GuideHandler to show the popup. Gives up after about ten seconds or when the guide closes.
 */
final class GuideStartRunnable implements Runnable {
	final GuideActivity activity;

	GuideStartRunnable(GuideActivity guideActivity) {
		this.activity = guideActivity;
	}

	public final void run() {
		for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
			if (activity.getWindow().getDecorView().getWindowToken() != null) {
				activity.guideHandler.sendEmptyMessage(1);
				return;
			}
			try {
				Thread.sleep(50L);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
