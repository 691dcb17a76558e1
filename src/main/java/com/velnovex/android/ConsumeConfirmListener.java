/*
 * Positive-button handler of the consume confirmation dialog: it stores the result of b.a in the
 * activity's progressDialog, then starts a CompanyYanzTask.
 */
package com.velnovex.android;

import android.content.DialogInterface;

import com.alipay.android.a.b;

/** 
 * 确认执行核销操作
 */
final class ConsumeConfirmListener implements DialogInterface.OnClickListener {
	final CompanyConsumeClickListener listener;
	
	ConsumeConfirmListener(CompanyConsumeClickListener listener){
		this.listener=listener;
	}
	
	public final void onClick(DialogInterface dialog, int whichButton) {
		//显示进度
		listener.activity.progressDialog=b.a(listener.activity, "正在验证，请稍等...");
		//触发异步处理
		listener.activity.dataTask=new CompanyYanzTask(listener.activity);
		// The task casts its parameters to a String array and only acts when the first entry is
		// yanz.
		listener.activity.dataTask.execute(new String[]{"yanz"});
	}
}
