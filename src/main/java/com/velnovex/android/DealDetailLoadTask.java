/*
 * Loads a deal's details through an AsyncTask and tells the activity's handler when it is done.
 * doInBackground needs a String[] whose first entry is the command and whose second is the deal
 * id. onPostExecute turns the returned state string into a message: what=11 on success or -100 on
 * failure.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

//异步加载任务
final class DealDetailLoadTask extends AsyncTask
{
    final DealDetailActivity activity;

    DealDetailLoadTask (final DealDetailActivity activity)
    {
       super ();
       this.activity = activity;
    }

    //后台运行加载线程
    protected final Object doInBackground (final Object array[])
    {
    	// Any command other than gettuanDetail leaves this empty string, which matches neither
    	// branch in onPostExecute, so no message is sent.
    	Object state = "";
    	//团购详情
        if ( ( (String[]) array) [0].equals ("gettuanDetail"))
        {
            activity.tuanDetail = TuanApi.getTuan (
            ( (String[]) array) [1]);

            if (activity.tuanDetail != null)
                state = "state_tuanDetail";
            else
                state = "mi_error";
        }
        return state;
    }

    protected final void onPostExecute (final Object state_obj)
    {
        	super.onPostExecute (state_obj);

        if (state_obj.equals ("state_tuanDetail"))
        {
            Message message = Message.obtain ();
            message.what = 11;

            activity.handler.sendMessage (message);
        }
        else if (state_obj.equals ("mi_error"))
        {
            Message message = Message.obtain ();
            message.what = -100;
            activity.handler.sendMessage (message);
        }
    }
}
