/*
 * Drives the deal-list screen from handler messages, most of them posted by PullDownLoadTask. Code
 * 0 sets up the filter views, values and listeners. Codes 1, 2 and 3 each show a progress dialog
 * and reload page "1" using AppGlobals' category, city and sort. Code 10 binds a new
 * DealListAdapter over tuanList, and code 11 opens DealDetailActivity for tuanData.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralrano.android.adapter.DealListAdapter;
import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.android.helpers.ProgressDialogHelper;

final class PullDownHandler extends Handler
{
    final PullDownActivity activity;

    PullDownHandler(PullDownActivity pulldownactivity)
    {
        super();
        activity = pulldownactivity;
    }

    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 0:
            activity.initFilterViews();
            activity.initFilterValues();
            activity.initFilterListeners();
            (new StringBuilder("initRes:")).append(activity.pageIndex);
            // PullDownLoadTask adds 1 to pageIndex for each successful category/city load and each
            // successful list load. Starting from 0, the first arrival leaves progress showing and
            // the second, at 2, dismisses it, from whichever handler case runs last.
            if (activity.pageIndex >= 2)
            {
                activity.dismissProgress();
            }
            break;

        case 1:
            activity.progressDialog = ProgressDialogHelper.showProgressDialog(activity, "");
            // The fourth argument is empty and the page is "1", so each of these reloads starts
            // again from the first page.
            activity.loadTuanList(AppGlobals.categoryId, AppGlobals.cityId, AppGlobals.sortValue, "", "1");
            break;

        case 2:
            activity.progressDialog = ProgressDialogHelper.showProgressDialog(activity, "");
            activity.loadTuanList(AppGlobals.categoryId, AppGlobals.cityId, AppGlobals.sortValue, "", "1");
            break;

        case 3:
            activity.progressDialog = ProgressDialogHelper.showProgressDialog(activity, "");
            activity.loadTuanList(AppGlobals.categoryId, AppGlobals.cityId, AppGlobals.sortValue, "", "1");
            break;

        case 10:
            // A new adapter is built over the current tuanList each time, so the list shows
            // whatever PullDownLoadTask last published before sending 10.
            activity.listAdapter = new DealListAdapter(activity, activity.tuanList, activity.cacheDir);
            activity.listView.setAdapter(activity.listAdapter);
            (new StringBuilder("initRes:")).append(activity.pageIndex);
            if (activity.pageIndex >= 2)
            {
                activity.dismissProgress();
            }
            break;

        case 11:
            Intent intent = new Intent(activity, DealDetailActivity.class);
            Bundle bundle = new Bundle();
            // PullDownLoadTask set tuanData before posting 11. The item goes into the intent as
            // the serializable "tuanDetail", and its id goes separately as "tid".
            bundle.putSerializable("tuanDetail", activity.tuanData);
            intent.putExtra("tid", activity.tuanData.getTuanId());
            intent.putExtras(bundle);
            activity.startActivity(intent);
            break;

        default:
            break;
        }
    }
}
