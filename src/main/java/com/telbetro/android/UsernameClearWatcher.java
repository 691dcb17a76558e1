/*
 * Shows the username clear button while the username field holds text and hides it when the field
 * becomes empty. It reacts only after each edit.
 */
package com.telbetro.android;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class UsernameClearWatcher implements TextWatcher {
	final WxxyZdtLoginActivity activity;

	UsernameClearWatcher(WxxyZdtLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// isShown is checked first so that visibility is set only when it would actually change.
		if (s.length() == 0) {
			if (activity.clearUsernameButton.isShown()) {
				activity.clearUsernameButton.setVisibility(View.GONE);
			}
		} else if (!activity.clearUsernameButton.isShown()) {
			activity.clearUsernameButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
