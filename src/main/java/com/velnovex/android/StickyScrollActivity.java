/*
 * Activity with no behaviour of its own beyond BaseActivity's onCreate.
 */
package com.velnovex.android;

import android.os.Bundle;

public class StickyScrollActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
