package com.velnovex.android;

import android.app.Activity;

/**
 * Base of the app's screens. It adds nothing and sets no content, so a subclass may still call
 * requestWindowFeature after super.onCreate.
 */
public class BaseActivity extends Activity {
}
