package com.velnovex.android;

import com.ralrano.android.views.SortSelectListener;

final class PullDownSortListener
    implements SortSelectListener
{
    final PullDownActivity activity;
    PullDownSortListener(PullDownActivity pulldownactivity)
    {
        super();
        activity = pulldownactivity;
    }

    public final void onSortSelected(String s)
    {
        activity.setFilterText(activity.sortView, s);
    }
}
