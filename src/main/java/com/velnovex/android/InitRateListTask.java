/*
 * AsyncTask that loads the first comment page for the rating list screen. doInBackground stores
 * the result straight into activity.rateList, so the list is already set before the UI thread
 * hears about it. onPostExecute then posts code 40 to the activity's handler, which builds the
 * adapter, or -100 when the fetch returned null.
 */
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
        // Only the action "initRateList" fetches anything; any other action returns an empty
        // status, and no message is sent.
        String action = ((String[])params)[0];
        String state = "";
        if(action.equals("initRateList")){
        	activity.rateList = TuanApi.getTuanComments(activity.tuanDetail.getId(), "1");
        	if(activity.rateList != null){
                state = "initRateList_ok";
            }else{
            	state = "mi_error";
            }
        }
        return state;
    }

    protected final void onPostExecute(Object obj) {
        String state = (String)obj;
        Message message;
        super.onPostExecute(state);
        if (state.equals("initRateList_ok")) {
        	message = Message.obtain();
        	message.what = 40;
            activity.handler.sendMessage(message);
        } else if (state.equals("mi_error")) {
        	message = Message.obtain();
        	message.what = -100;
            activity.handler.sendMessage(message);
        }
    }
    
    final DealRateListActivity activity;

    InitRateListTask(final DealRateListActivity dealratelistactivity) {
        super();
        activity = dealratelistactivity;
    }
}
