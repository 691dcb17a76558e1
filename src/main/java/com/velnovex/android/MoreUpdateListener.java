/*
 * Callback for an update check from MoreActivity: status 0 passes the response to b.a with the
 * activity, statuses 1 to 3 show a short toast (current version with versionName, no wifi,
 * timeout), and any other status does nothing.
 */
package com.velnovex.android;

import android.widget.Toast;

import com.umeng.b.b;

final class MoreUpdateListener implements com.umeng.b.e {
    final MoreActivity activity;

    MoreUpdateListener(MoreActivity moreActivity) {
        activity=moreActivity;
    }

   public final void a(int updateStatus, com.umeng.b.f updateResponse) {
		switch (updateStatus) {			
		case 0: //has update		
			b.a(activity, updateResponse);
			break;
		case 1: //has no update
			Toast.makeText(activity, "当前是最新版本,版本号为:" + activity.versionName, Toast.LENGTH_SHORT).show();
			break;
		case 2: //none wifi
			Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
			break;
		case 3: //time out
			Toast.makeText(activity, "检查超时...", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
