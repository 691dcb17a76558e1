package com.velnovex.android;

import org.json.JSONObject;

/**
 * QQ授权完成: 授权过期(100030)时重新授权, 否则用openid登录
 */
final class QqLoginListener extends TencentLoginListener {

	QqLoginListener(LoginRegActivity activity) {
		super(activity, '\0');
	}

	@Override
	protected final void handleComplete(JSONObject json) {
		if (json.optInt("ret") == 100030) {
			activity.runOnUiThread(new RequestRunner(new QqLoginAction(activity, "all")));
		} else {
			activity.loginByOpenId(json.optString("openid"));
		}
	}
}
