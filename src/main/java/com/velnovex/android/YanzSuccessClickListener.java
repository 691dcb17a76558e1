/*
 * Closes the success screen when either the title-bar close button or the confirm button is
 * clicked. Clicks from any other view are ignored.
 */
package com.velnovex.android;

import android.view.View;

final class YanzSuccessClickListener
    implements android.view.View.OnClickListener
{
    final YanzSuccessActivity activity;
    YanzSuccessClickListener(YanzSuccessActivity yanzsuccessactivity)
    {
        super();
        activity = yanzsuccessactivity;
    }

    public final void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.btn_titlebar_close:
        case R.id.btn_yanz_confirm:
            activity.finish();
            // fall through

        default:
            break;
        }
    }
}
