/*
 * Turns a platform sign-in result into an OpenAccountInfo and logs it in through
 * TuanApi.thirdPartyLogin. fetchOpenAccount and fetchOpenAccountById both build the record through
 * openAccount and tag it "sina" or "qq". A caller then passes that account and source on to
 * loginWithOpenAccount.
 */
package com.lorrelia.android.api;

import com.ralrano.bean.OpenAccountInfo;
import com.ralrano.bean.LoginResult;

/**
 * 第三方账号登录: 登录SDK授权所得的平台用户(新浪微博uid, QQ openid)经 TuanApi.thirdPartyLogin 登录本站
 */
public final class LoginApi {

	private LoginApi() {
	}

	/**
	 * 新浪微博授权所得的uid和access_token; uid为空时返回null
	 */
	public static OpenAccountInfo fetchOpenAccount(String uid, String accessToken) {
		return openAccount(uid, accessToken, "sina");
	}

	/**
	 * QQ授权所得的openid; openid为空时返回null
	 */
	public static OpenAccountInfo fetchOpenAccountById(String openId) {
		// QQ supplies no token here, so the record carries an empty one.
		return openAccount(openId, "", "qq");
	}

	/**
	 * 平台用户id即本站第三方账号的id和用户名, source为平台(sina或qq)
	 */
	public static LoginResult loginWithOpenAccount(String account, String token, String source) {
		return TuanApi.thirdPartyLogin(account, account, source);
	}

	/**
	 * This is the shared builder. A null or empty account yields null, so a caller must check the
	 * result before logging in.
	 */
	private static OpenAccountInfo openAccount(String account, String token, String source) {
		if (account == null || account.equals("")) {
			return null;
		}
		OpenAccountInfo info = new OpenAccountInfo();
		info.account = account;
		info.token = token;
		info.source = source;
		return info;
	}
}
