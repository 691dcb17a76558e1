/*
 * Fetches deal data off the UI thread in one of three modes chosen by the first parameter.
 * "initClassAndCityView" loads categories and areas, "initTuanList" loads a list page, and ""
 * loads one deal by id. Successes map to handler codes 0, 10 and 11. A failure or unknown mode
 * returns "" and only dismisses progress.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrelia.android.api.TuanApi;

final class PullDownLoadTask extends AsyncTask
{
    final PullDownActivity activity;
    private java.util.ArrayList tuanList;

    PullDownLoadTask(PullDownActivity pulldownactivity)
    {
        super();
        activity = pulldownactivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        // AsyncTask delivers an Object[], and Arrays.copyOf turns it into a String[]. It throws
        // ArrayStoreException if any element is not a String.
        String as[] = java.util.Arrays.copyOf(aobj, aobj.length, String[].class);
        String s = "";
        if (as[0].equals("initClassAndCityView"))
        {
            activity.categories = TuanApi.getClassList();
            activity.areas = TuanApi.getCityList();
            // pageIndex grows only when both lists arrived, which is what PullDownHandler's
            // pageIndex >= 2 test counts on.
            if (activity.categories != null && activity.areas != null)
            {
                activity.pageIndex = 1 + activity.pageIndex;
                s = "state_class_city_view";
            }
        } else
        if (as[0].equals("initTuanList"))
        {
            // Parameters 1 to 4 are passed through in order. The list stays in this task's field
            // until onPostExecute publishes it.
            tuanList = TuanApi.getTuanList(as[1], as[2], as[3], as[4], "");
            if (tuanList != null)
            {
                s = "state_tuanList";
                activity.pageIndex = 1 + activity.pageIndex;
            }
        } else
        if (as[0].equals(""))
        {
            activity.tuanData = TuanApi.getTuan(as[1]);
            if (activity.tuanData != null)
            {
                s = "state_tuanDetail";
            }
        }
        return s;
    }

    protected final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        super.onPostExecute(s);
        if (s.equals("state_class_city_view"))
        {
            Message message = Message.obtain();
            message.what = 0;
            activity.handler.sendMessage(message);
        } else
        if (s.equals("state_tuanList"))
        {
            // Publishing here sets the activity's tuanList on the UI thread, right before message
            // 10 makes the handler bind it.
            activity.tuanList = tuanList;
            Message message1 = Message.obtain();
            message1.what = 10;
            activity.handler.sendMessage(message1);
        } else
        if (s.equals("state_tuanDetail"))
        {
            Message message2 = Message.obtain();
            message2.what = 11;
            activity.handler.sendMessage(message2);
            return;
        } else
        {
            // An empty result means a failed fetch or an unrecognised mode, so only the progress
            // dialog is closed.
            activity.dismissProgress();
        }
    }
}
