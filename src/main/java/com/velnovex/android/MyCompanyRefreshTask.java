/*
 * Background refresh of merchant data: it fetches store info for the activity's userId into
 * storeInfo and posts a result code to MyCompanyActivity.uiHandler. Status 1 maps to 401, any
 * other status maps to 400, and a null reply maps to -100. A task name other than myaccount gives
 * an empty flag, and no message is posted.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.bean.StoreInfo;

/** 
 * 刷新商家个人中心的异步任务
 */
public final class MyCompanyRefreshTask extends AsyncTask<Object, Integer, Object> {
	final MyCompanyActivity activity;

	public MyCompanyRefreshTask(MyCompanyActivity act) {
		activity=act;
	}

	protected final Object doInBackground(Object... params) {
		String resultFlag="";
		// The cast holds only when execute is given a String array; the callers pass one whose
		// first entry is myaccount.
		String[] taskNames=(String[])params;
		//用户中心刷新
		if(taskNames[0].equals("myaccount")){
			// Without network no request is made and success is reported, so the handler shows
			// whatever storeInfo already holds.
			if(!MyCompanyActivity.isNetworkAvailable(activity)){
		    	resultFlag="myaccount_ok";
		    }else{
				// The new object is replaced right away by the fetch result, which is null when
				// there is no server reply.
				activity.storeInfo=new StoreInfo();
				activity.storeInfo=TuanApi.getStoreInfo(activity.userId);				
				//返回结果为空服务器连接失败	
				if (activity.storeInfo != null) {
					if (activity.storeInfo.getStatus().equals("1")) {
						resultFlag = "myaccount_ok";
					}else {
						resultFlag = "myaccount_error";
					}
				} else {
					resultFlag = "ping_me_error";
				}				
		    }
		}
		return resultFlag;
	}
	
	protected final void onPostExecute(Object o) {
		super.onPostExecute((String)o);

		if(((String)o).equals("myaccount_ok")){//用户刷新成功
			Message msg=Message.obtain();
			msg.what=401;
			MyCompanyActivity.uiHandler.sendMessage(msg);
		}else if(((String)o).equals("myaccount_error")){
			Message msg=Message.obtain();
			msg.what=400;
			MyCompanyActivity.uiHandler.sendMessage(msg);				
		}else if(((String)o).equals("ping_me_error")){
			Message msg=Message.obtain();
			msg.what=-100;
			MyCompanyActivity.uiHandler.sendMessage(msg);				
		}			
	}

}
