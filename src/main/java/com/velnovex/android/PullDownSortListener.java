/*
 * Forwards a sort choice to the activity as a filter selection on its sortView. It passes the
 * second value and ignores the id argument.
 */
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

    public final void getValue(String id, String s)
    {
        activity.onFilterSelected(activity.sortView, s);
    }
}
