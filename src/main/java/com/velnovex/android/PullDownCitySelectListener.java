/*
 * Passes a city choice to PullDownActivity.onFilterSelected, together with areaView and the chosen
 * string.
 */
package com.velnovex.android;

import com.ralrano.android.views.CitySelectListener;

final class PullDownCitySelectListener
    implements CitySelectListener
{
    final PullDownActivity activity;
    PullDownCitySelectListener(PullDownActivity pulldownactivity)
    {
        super();
        activity = pulldownactivity;
    }

    public final void onCitySelected(String s)
    {
        activity.onFilterSelected(activity.areaView, s);
    }
}
