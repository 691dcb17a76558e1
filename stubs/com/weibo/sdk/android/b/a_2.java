// Stand-in for the Weibo SDK's obfuscated SsoHandler: the stand-in starts no SSO screen, so no result is its own.
package com.weibo.sdk.android.b;

import android.content.Intent;

public class a_2 {
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
