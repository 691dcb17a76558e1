/*
 * Retry button handler that reaches the activity through the DealDetailHandler's field and calls
 * showLoading on it.
 */
package com.velnovex.android;

import android.view.View;

final class DealDetailRetryClickListener implements View.OnClickListener {
	private final DealDetailHandler target;

	DealDetailRetryClickListener(final DealDetailHandler target) {
		this.target = target;
	}

	public final void onClick(final View v) {
		target.activity.showLoading();
	}

}
