package com.velnovex.android;

import com.ralrano.android.views.CitySelectListener;

final class PullDownFilterListener
    implements CitySelectListener
{
    final PullDownActivity activity;
    PullDownFilterListener(PullDownActivity pulldownactivity)
    {
        super();
        activity = pulldownactivity;
    }

    public final void onCitySelected(String s)
    {
        activity.onFilterSelected(activity.areaView, s);
    }
}
