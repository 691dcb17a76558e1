// Stand-in for the obfuscated barcode library's bit matrix (ZXing BitMatrix); wraps com.google.zxing.common.BitMatrix.
package com.a.a.b;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
	private final BitMatrix matrix;

	public b_2(BitMatrix matrix) {
		this.matrix = matrix;
	}

	public int e() {
		return matrix.getWidth();
	}

	public int f() {
		return matrix.getHeight();
	}

	public boolean a(int x, int y) {
		return matrix.get(x, y);
	}
}
