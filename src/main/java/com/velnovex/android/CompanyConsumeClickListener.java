/*
 * Handles the consume-registration button on the company screen: it reads the typed code, rejects
 * anything that is not exactly 8 characters, and otherwise asks for confirmation before handing
 * off to ConsumeConfirmListener.
 */
package com.velnovex.android;

import android.app.AlertDialog;
import android.view.View;

/** 
 *商家消费后UI点击处理事件管理
 */
final class CompanyConsumeClickListener implements View.OnClickListener {
	final MyCompanyActivity activity;
	
	CompanyConsumeClickListener(MyCompanyActivity act){
		activity=act;
	}
	
	public final void onClick(View view) {
		// The animation plays for every clicked view, including ids that no case handles.
		view.startAnimation(activity.loadAnimation);
		switch (view.getId()) {
			//消费登记
			case R.id.submitButton:
				// CompanyYanzTask reads extraText later on its background thread, so it must be
				// set here before the dialog is confirmed.
				activity.extraText=activity.codeInput.getText().toString();
				if("".equals(activity.extraText) || activity.extraText.length()!=8){
					activity.showAlert("请输入8位知道劵号码!");
				}else{
					//弹出确定对话框
					new AlertDialog.Builder(activity)
	            	.setMessage("您确认要进行消费登记吗?")
	            	.setPositiveButton("确定", new ConsumeConfirmListener(this))
	            	.setNegativeButton("取消", null)
	            	.show();
				}
				break;			
		}
	}
}
