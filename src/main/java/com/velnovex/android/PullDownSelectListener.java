package com.velnovex.android;

import com.ralrano.android.views.TypeSelectListener;

final class PullDownSelectListener
    implements TypeSelectListener
{
    final PullDownActivity activity;
    PullDownSelectListener(PullDownActivity pulldownactivity)
    {
        super();
        activity = pulldownactivity;
    }

    public final void onTypeSelected(String s)
    {
        activity.setFilterText(activity.categoryView, s);
    }
}
