// Stand-in for the Weibo SDK's obfuscated access token (Oauth2AccessToken): a token and its expiry time.
package com.weibo.sdk.android;

public class a_2 {
	private String token = "";
	private long expiresTime;

	public a_2() {
	}

	public void c(String token) {
		this.token = token;
	}

	public void a(long expiresTime) {
		this.expiresTime = expiresTime;
	}

	// Is the session valid: a token that has not expired.
	public boolean a() {
		return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
	}

	public long d() {
		return expiresTime;
	}

	public String b() {
		return token;
	}
}
