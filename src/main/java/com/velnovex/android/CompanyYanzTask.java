/*
 * Background task that checks the coupon code in the activity's extraText for its userId, stores
 * the reply in detailData, and reports back by posting to the activity's handler. The flag
 * company_login_ok becomes code 101 and company_ping_me_error becomes -100. An empty flag, from
 * any task name other than yanz, posts nothing.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.bean.CouponCheck;

/** 
 *核销结果查询异步任务
 */
public final class CompanyYanzTask extends AsyncTask<Object, Integer, Object> {
	final MyCompanyActivity activity;

	public CompanyYanzTask(MyCompanyActivity act) {
		activity=act;
	}

	protected final Object doInBackground(Object... params) {
		String resultFlag="";
		// The cast holds only when execute is given a String array, as ConsumeConfirmListener
		// does; a plain Object array would throw ClassCastException.
		String[] taskNames=(String[])params;
		if(taskNames[0].equals("yanz")){
			activity.detailData=new CouponCheck();
			activity.detailData=TuanApi.checkCoupon(activity.extraText, "", activity.userId); 
			//返回结果为空服务器连接失败	
			if (activity.detailData != null) {
				if (activity.detailData.getStatus().equals("1")) {
					resultFlag = "company_login_ok";
				}else {
					resultFlag = "company_login_ok";
				}
			} else {
				resultFlag = "company_ping_me_error";
			}
		}
		return resultFlag;
	}

	protected final void onPostExecute(Object o) {
		super.onPostExecute(o);

		if(((String)o).equals("company_login_ok")){//验证完成
			Message msg=Message.obtain();
			msg.what=101;
			activity.handler.sendMessage(msg);
		}else if(((String)o).equals("company_ping_me_error")){//连接服务器失败
			Message msg=Message.obtain();
			msg.what=-100;
			activity.handler.sendMessage(msg);				
		}			
	}

}
