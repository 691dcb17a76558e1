/*
 * Closes the feedback screen when its back view is clicked, by finishing the activity passed to
 * the constructor.
 */
package com.lorrelia.android.feedback;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	BackClickListener(FeedbackActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}

}
