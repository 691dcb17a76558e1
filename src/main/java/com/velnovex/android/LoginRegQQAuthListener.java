/*
 * Base QQ SDK callback for the login screen. Cancel and error are reported through
 * postLoginResult, with the error's code, message and detail joined into one line. Completion
 * shows the raw JSON in weiboText and messageText, then calls handleComplete, an empty hook that
 * LoginRegQQLoginListener overrides.
 */
package com.velnovex.android;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class LoginRegQQAuthListener implements IUiListener {
	LoginRegQQAuthListener(LoginRegActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCancel() {
		activity.postLoginResult("onCancel", "");
	}
	
	@Override
	public final void onError(
			UiError error) {
		StringBuilder detail = new StringBuilder()
				.append("code:")
				.append(error.errorCode)
				.append(", msg:").append(error.errorMessage)
				.append(", detail:").append(error.errorDetail);
		this.activity.postLoginResult("onError:",
				detail.toString());
	}
	
	@Override
	public final void onComplete(JSONObject response) {
		this.activity.weiboText.setText("onComplete:");
		this.activity.messageText.setText(response.toString());
		handleComplete(response);
	}
	
	protected void handleComplete(JSONObject response) {
	}
	
	final LoginRegActivity activity;
}
