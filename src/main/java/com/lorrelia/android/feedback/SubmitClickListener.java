/*
 * Handles a submit click by trimming the typed text. It shows a warning toast if nothing is left,
 * and otherwise starts a FeedbackTask with the text.
 */
package com.lorrelia.android.feedback;

import android.view.View;
import android.widget.Toast;

import com.velnovex.android.R;

final class SubmitClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	SubmitClickListener(FeedbackActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View arg0) {
		String content = activity.contentEdit.getText().toString().trim();
		// Text made only of spaces trims to "", so it is rejected in the same way as a blank box.
		if (content.equals("")) {
			Toast.makeText(activity, R.string.content_isnull,
					Toast.LENGTH_SHORT).show();
		} else {
			FeedbackTask task = new FeedbackTask(activity, activity, content);
			task.execute(0);
		}

	}

}
