/*
 * Handles JPush broadcasts by action. Custom messages are rebroadcast inside the app while
 * MenuTabActivity is in the foreground, an opened notification starts MenuTabActivity with the
 * push extras, and received notifications are only logged.
 */
package com.ralrano.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.velnovex.android.MenuTabActivity;
import com.ralrano.android.helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// 接收到自定义消息(不是通知消息)后回调该行,
			if (MenuTabActivity.isForeground) {
				// Messages that arrive while the activity is not in the foreground are dropped.
				String message = bundle.getString(JPushInterface.EXTRA_MESSAGE); //消息内容
				String extras = bundle.getString(JPushInterface.EXTRA_EXTRA); // 附带内容
				Intent msgIntent = new Intent("com.ralrano.android.MESSAGE_RECEIVED_ACTION");
				msgIntent.putExtra("message", message);
				// The "extras" entry is added only when it parses as a non-empty JSON object;
				// unparseable text is skipped silently and the message is still sent.
				if (!StringUtils.isEmpty(extras)) {
					try {
						JSONObject extraJson = new JSONObject(extras);
						if (extraJson.length() > 0) {
							msgIntent.putExtra("extras", extras);
						}
					} catch (JSONException e) {
					}
				}
				context.sendBroadcast(msgIntent);
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: "
					+ bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");

			Log.v("通知",
					"extras:"
							+ bundle
									.getString(JPushInterface.EXTRA_EXTRA));

			Intent i = new Intent(context, MenuTabActivity.class);
			i.putExtras(bundle);
			// Starting an activity from a non-Activity context such as a receiver's requires this
			// flag, so the activity opens in a new task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
		}
	}

}
