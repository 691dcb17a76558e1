// Stand-in for the Umeng feedback SDK's obfuscated FeedbackAgent: opens the app's own feedback form.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

import com.lorrelia.android.feedback.FeedbackActivity;

public class c_2 {
	private final Context context;

	public c_2(Context context) {
		this.context = context;
	}

	// Sync of earlier replies; the app's form keeps none.
	public void b() {
	}

	// Opens the feedback screen.
	public void e() {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
}
