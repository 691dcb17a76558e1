package com.velnovex.android;

import org.json.JSONObject;

/**
 * QQ授权完成: 授权过期(100030)时重新授权, 否则用openid登录
 */
final class LoginRegQQLoginListener extends LoginRegQQAuthListener {

	LoginRegQQLoginListener(LoginRegActivity activity) {
		super(activity);
	}

	@Override
	protected final void handleComplete(JSONObject json) {
		// optInt gives 0 when "ret" is missing, so that case also goes on to the openid login.
		if (json.optInt("ret") == 100030) {
			// Re-authorization asks for scope "all" and is posted to the UI thread.
			activity.runOnUiThread(new LoginRegReAuthRunnable(new LoginRegReAuthRequest(activity, "all")));
		} else {
			activity.loginByOpenId(json.optString("openid"));
		}
	}
}
