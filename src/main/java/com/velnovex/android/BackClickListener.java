/*
 * Click listener for any BaseActivity that finishes that activity, acting as its back button.
 */
package com.velnovex.android;

import android.view.View;

final class BackClickListener
	implements android.view.View.OnClickListener
{

	BackClickListener(final BaseActivity ratelist) {
        super();
        activity = ratelist;
    }

    public final void onClick(View view) {
        activity.finish();
    }
	
    final BaseActivity activity;
}
