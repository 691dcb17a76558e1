/*
 * Main-thread handler for the coupon check run by CompanyYanzTask: code 101 closes the progress
 * dialog and opens YanzSuccessActivity with detailData, and code -100 closes it and shows a
 * network-failure toast.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralrano.android.helpers.AppUtils;

/** 
 * 商家验证后需结果处理
 */
final class CompanyYanzHandler extends Handler {
	final MyCompanyActivity activity;
	
	CompanyYanzHandler(MyCompanyActivity act){
		activity=act;
	}
	
	public final void handleMessage(Message msg) {
		switch(msg.what){
			//验证完成,转向验证结果界面
			case 101:
				//停止进度条
				activity.dismissProgress();
				activity.intent=new Intent(activity,YanzSuccessActivity.class);
				// detailData was filled by the task before it posted 101.
				activity.intent.putExtra("yanzBean",activity.detailData);
				activity.startActivity(activity.intent);				
				break;
			case -100:
				activity.dismissProgress();
				AppUtils.showToast(activity, "通信失败,请检查网络!", 2);
				break;																	
		}
	}
}
