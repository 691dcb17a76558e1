// Stand-in for the Weibo SDK's obfuscated Weibo entry class: holds the access token; no authorisation is offered.
package com.weibo.sdk.android;

public class e {
	public static a_2 e;

	private e() {
	}

	public static e a(String appKey, String redirectUrl) {
		return new e();
	}
}
