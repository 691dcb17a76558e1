// Stand-in for the Alipay client SDK's obfuscated MobileSecurePayHelper: the stand-in payer is always there.
package com.alipay.android.a;

import android.content.Context;

public final class c {
	public c(Context context) {
	}

	// Is the secure-pay client available.
	public boolean a() {
		return true;
	}
}
