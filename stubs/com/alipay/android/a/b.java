// Stand-in for the Alipay client SDK's obfuscated BaseHelper: shows its progress and alert dialogs.
package com.alipay.android.a;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public final class b {
	private b() {
	}

	public static ProgressDialog a(Context context, String message) {
		return ProgressDialog.show(context, null, message, false, true);
	}

	public static void a(Context context, String title, String text, int icon) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(text)
				.setPositiveButton("确定", null).show();
	}
}
