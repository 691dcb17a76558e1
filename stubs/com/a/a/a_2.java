// Stand-in for the obfuscated barcode library's format enum (ZXing BarcodeFormat); hands on to com.google.zxing.
package com.a.a;

import com.google.zxing.BarcodeFormat;

public enum a_2 {
	QR_CODE(BarcodeFormat.QR_CODE);

	final BarcodeFormat format;

	a_2(BarcodeFormat format) {
		this.format = format;
	}
}
