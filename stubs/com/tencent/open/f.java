// Stand-in for the Tencent Open SDK's (obfuscated) network-unavailable exception of an API request.
package com.tencent.open;

public class f extends Exception {
	public f(String message) {
		super(message);
	}
}
