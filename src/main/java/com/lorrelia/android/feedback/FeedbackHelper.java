/*
 * Holds the Context passed to its constructor and has no other behaviour.
 */
package com.lorrelia.android.feedback;

import android.content.Context;

public final class FeedbackHelper {
	private Context context = null;

	public FeedbackHelper(Context context) {
		this.context = context;
	}

}
