/*
 * Opens a deal when a list row is tapped. It runs a new PullDownLoadTask with an empty mode and
 * the id of the TuanItem at the tapped position. On success that task fills tuanData and posts
 * message 11.
 */
package com.velnovex.android;

import android.view.View;
import android.widget.AdapterView;

import com.ralrano.bean.TuanItem;

final class PullDownItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final PullDownActivity activity;

    PullDownItemClickListener(PullDownActivity pulldownactivity)
    {
        super();
        activity = pulldownactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.listTask = new PullDownLoadTask(activity);
        activity.listTask.execute(new String[] {
            "", ((TuanItem)activity.tuanList.get(i)).getId()
        });
    }
}
