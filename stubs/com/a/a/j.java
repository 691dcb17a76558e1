// Stand-in for the obfuscated barcode library's writer (ZXing MultiFormatWriter); hands on to com.google.zxing.
package com.a.a;

import com.a.a.b.b_2;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

public final class j {
	// The callers give no size; the code is drawn at this many pixels a side.
	private static final int SIZE = 300;

	public b_2 a(String contents, a_2 format) throws t {
		try {
			return new b_2(new MultiFormatWriter().encode(contents, format.format, SIZE, SIZE));
		} catch (WriterException e) {
			throw new t(e);
		}
	}
}
