// Stand-in for the Alipay client SDK's obfuscated ResultChecker: the stand-in's answers carry no signature to check.
package com.alipay.android.a;

public final class n {
	private static final int RESULT_INVALID = 0;
	private static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	private final String result;

	public n(String result) {
		this.result = result;
	}

	// 0 for a text that is no pay result, 2 (checked) otherwise; never 1 (sign check failed).
	public int a() {
		return result != null && result.contains("resultStatus=") ? RESULT_CHECK_SIGN_SUCCEED : RESULT_INVALID;
	}
}
