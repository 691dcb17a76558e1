// Stand-in for the obfuscated barcode library's WriterException; wraps com.google.zxing.WriterException.
package com.a.a;

public class t extends Exception {
	public t(Throwable cause) {
		super(cause);
	}
}
