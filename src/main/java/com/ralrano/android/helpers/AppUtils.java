package com.ralrano.android.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared network test, toasts and dialogs of the screens.
 */
public final class AppUtils {

	private static final Pattern IMAGE_URL = Pattern.compile("https?://[^\\s\"'<>|,;]+");

	/**
	 * False for a null context or when there is no active network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null) return info.isAvailable();
		}
		return false;
	}

	/**
	 * The int is the toast length: Toast.LENGTH_LONG (1) shows long, any other value short.
	 */
	public static void showToast(Context context, String text, int length) {
		Toast.makeText(context, text, length).show();
	}

	/**
	 * A titled message with one button that closes it; the caller goes on at once.
	 */
	public static void showAlert(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	/**
	 * Shows a "please wait" panel (a spinner and a line of text) and returns it, already showing.
	 */
	public static Dialog showLayoutDialog(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(30, 30, 30, 30);
		layout.addView(new ProgressBar(activity));
		TextView text = new TextView(activity);
		text.setText("正在加载,请稍等...");
		text.setPadding(20, 0, 0, 0);
		layout.addView(text);
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	/**
	 * The picture URLs found in the deal's images text, in their order; an empty list when
	 * there are none.
	 */
	public static List extractZoomImages(String images) {
		List urls = new ArrayList();
		if (images != null) {
			Matcher matcher = IMAGE_URL.matcher(images);
			while (matcher.find()) {
				urls.add(matcher.group());
			}
		}
		return urls;
	}

}
