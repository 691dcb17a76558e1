// Stand-in for the Umeng update SDK's obfuscated UmengUpdateListener: status 0 update, 1 none, 2 no Wi-Fi, 3 timeout.
package com.umeng.b;

public interface e {
	void a(int status, f response);
}
