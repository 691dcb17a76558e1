/*
 * Click listener that opens the QR capture screen from the company activity with request code 0,
 * so the scan result is delivered back to that activity.
 */
package com.velnovex.android;

import android.content.Intent;
import android.view.View;

import com.imitation.Zxing.CaptureActivity;

/** 
 * 显示扫描二维码界面转发
 */
final class CompanyCaptureClickListener implements View.OnClickListener {
	final MyCompanyActivity activity; 
	
	CompanyCaptureClickListener(MyCompanyActivity act){
		activity=act;
	}

	@Override
	public void onClick(View view) {
		// 转向二维码扫描界面
		Intent openCameraIntent = new Intent(activity,CaptureActivity.class);
		activity.startActivityForResult(openCameraIntent, 0);
	}

}
