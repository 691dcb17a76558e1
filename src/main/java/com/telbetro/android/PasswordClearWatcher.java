/*
 * Shows the password clear button while the password field holds text and hides it when the field
 * becomes empty. It reacts only after each edit.
 */
package com.telbetro.android;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordClearWatcher implements TextWatcher {
	final WxxyZdtLoginActivity activity;

	PasswordClearWatcher(WxxyZdtLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// isShown is checked first so that visibility is set only when it would actually change.
		if (s.length() == 0) {
			if (activity.clearPasswordButton.isShown()) {
				activity.clearPasswordButton.setVisibility(View.GONE);
			}
		} else if (!activity.clearPasswordButton.isShown()) {
			activity.clearPasswordButton.setVisibility(View.VISIBLE);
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
