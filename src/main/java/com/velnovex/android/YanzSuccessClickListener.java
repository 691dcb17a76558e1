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
        case 2131099727: 
        case 2131099835: 
            activity.finish();
            // fall through

        default:
            break;
        }
    }
}
