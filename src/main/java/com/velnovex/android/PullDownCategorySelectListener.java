/*
 * Passes a category choice to PullDownActivity.onFilterSelected with categoryView and the second
 * string, s; the id argument plays no part.
 */
package com.velnovex.android;

import com.ralrano.android.views.CategorySelectListener;

final class PullDownCategorySelectListener
    implements CategorySelectListener
{
    final PullDownActivity activity;
    PullDownCategorySelectListener(PullDownActivity pulldownactivity)
    {
        super();
        activity = pulldownactivity;
    }

    public final void getValue(String id, String s)
    {
        activity.onFilterSelected(activity.categoryView, s);
    }
}
