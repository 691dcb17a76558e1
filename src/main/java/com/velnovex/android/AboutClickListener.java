/*
 * Routes clicks on the about screen by view id. Close finishes the activity, the licence item
 * shows a toast, the download item asks for confirmation in a dialog, and the hotline item opens
 * the dialer.
 */
package com.velnovex.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralrano.android.helpers.AppUtils;

/**
 * 监听点击事件
 */
final class AboutClickListener implements View.OnClickListener {
	private final AboutActivity activity;

	AboutClickListener(final AboutActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		Intent intent;

		switch (v.getId()) {
		case R.id.btn_titlebar_close:
			activity.finish();
			break;

		case R.id.user_licence:
			AppUtils.showToast(activity, "用户协议内容正在编辑中...",
					Toast.LENGTH_LONG);
			break;
		case R.id.user_download:
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("确定要下载示例应用安装包?");
			builder.setTitle("下载安装包");
			builder.setPositiveButton("确定", new OpenBrowserClickListener(activity));
			builder.setNegativeButton("取消", new BaseDialogCancelListener(activity));
			builder.create().show();
			break;
		case R.id.about_trip_tel:
			String cstTel;
			// The hotline string resource gets the tel: scheme in front, so the DIAL action opens
			// the dialer with the number filled in and does not place the call.
			cstTel = "tel:" + activity.getResources().getString(R.string.consumer_hotline);
			Uri telTel = Uri.parse(cstTel);
			intent = new Intent("android.intent.action.DIAL", telTel);

			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
