// Stand-in for the Tencent Open SDK's obfuscated UiError: a code, a message and a detail.
package com.tencent.tauth;

public class e {
	public int a;
	public String b;
	public String c;

	public e(int code, String message, String detail) {
		a = code;
		b = message;
		c = detail;
	}
}
