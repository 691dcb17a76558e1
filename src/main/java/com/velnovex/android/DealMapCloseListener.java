/*
 * Click listener that closes the map screen by finishing the DealMapActivity it was created with.
 */
package com.velnovex.android;

import android.view.View;

//监听关闭
final class DealMapCloseListener implements View.OnClickListener
{
    final DealMapActivity activity;

    DealMapCloseListener (final DealMapActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick (final View v)
    {
        activity.finish ();
    }
}
