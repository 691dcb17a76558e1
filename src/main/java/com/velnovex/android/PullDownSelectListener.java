package com.velnovex.android;

import com.ralrano.android.views.CategorySelectListener;

final class PullDownSelectListener
    implements CategorySelectListener
{
    final PullDownActivity activity;
    PullDownSelectListener(PullDownActivity pulldownactivity)
    {
        super();
        activity = pulldownactivity;
    }

    public final void getValue(String id, String s)
    {
        activity.onFilterSelected(activity.categoryView, s);
    }
}
