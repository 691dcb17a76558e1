// Stand-in for the Umeng common library's obfuscated log switch; nothing reads it.
package com.umeng.common;

public final class a_2 {
	public static boolean a;

	private a_2() {
	}
}
