package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

/**
 * @ClassName: InitRateListTask 
 * @Description:晒单列表异步类 放回评价列表正确或失败 
 */
final class InitRateListTask extends AsyncTask {

    protected final Object doInBackground(Object[] params) {
        String s1 = ((String[])params)[0];
        String s2 = "";
        if(s1.equals("initRateList")){
        	activity.rateList = TuanApi.getTuanComments(activity.tuanDetail.getId(), "1");
        	if(activity.rateList != null){
                s2 = "initRateList_ok";
            }else{
            	s2 = "mi_error";
            }
        }
        return s2;
    }

    protected final void onPostExecute(Object obj) {
        String s1 = (String)obj;
        Message localMessage;
        super.onPostExecute(s1);
        if (s1.equals("initRateList_ok")) {
        	localMessage = Message.obtain();
        	localMessage.what = 40;
            activity.handler.sendMessage(localMessage);
        } else if (s1.equals("mi_error")) {
        	localMessage = Message.obtain();
        	localMessage.what = -100;
            activity.handler.sendMessage(localMessage);
        }
    }
    
    final DealRateListActivity activity;

    InitRateListTask(final DealRateListActivity dealratelistactivity) {
        super();
        activity = dealratelistactivity;
    }
}
