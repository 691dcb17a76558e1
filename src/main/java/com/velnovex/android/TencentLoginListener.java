package com.velnovex.android;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class TencentLoginListener implements IUiListener {
	private TencentLoginListener(LoginRegActivity paramLoginRegActivity) {
		this.activity = paramLoginRegActivity;
	}
	
	TencentLoginListener(LoginRegActivity paramLoginRegActivity, byte paramByte) {
		this(paramLoginRegActivity);
	}
	
	TencentLoginListener(LoginRegActivity paramLoginRegActivity, char paramChar) {
		this(paramLoginRegActivity);
	}
	
	@Override
	public final void onCancel() {
		activity.postLoginResult("onCancel", "");
	}
	
	@Override
	public final void onError(
			UiError paramUiError) {
		LoginRegActivity localLoginRegActivity = this.activity;
		StringBuilder localStringBuilder = new StringBuilder()
				.append("code:")
				.append(paramUiError.errorCode)
				.append(", msg:").append(paramUiError.errorMessage)
				.append(", detail:").append(paramUiError.errorDetail);
		localLoginRegActivity.postLoginResult("onError:",
				localStringBuilder.toString());
	}
	
	@Override
	public final void onComplete(JSONObject paramJSONObject) {
		this.activity.weiboText.setText("onComplete:");
		this.activity.messageText.setText(paramJSONObject.toString());
		handleComplete(paramJSONObject);
	}
	
	protected void handleComplete(JSONObject paramJSONObject) {
	}
	
	final LoginRegActivity activity;
}
