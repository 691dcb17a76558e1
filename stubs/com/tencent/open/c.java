// Stand-in for the Tencent Open SDK's (obfuscated) HTTP-status exception of an API request.
package com.tencent.open;

public class c extends Exception {
	public c(String message) {
		super(message);
	}
}
