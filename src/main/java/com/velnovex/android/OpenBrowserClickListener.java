/*
 * Dialog button listener on the about screen that starts a VIEW intent addressed to the stock
 * Android browser activity. Because the class name is set, the intent goes only to that browser
 * and no chooser is shown.
 */
package com.velnovex.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * @ClassName: OpenBrowserClickListener 
 * @Description: 浏览器开启监听
 */
final class OpenBrowserClickListener
	implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(""));
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        activity.startActivity(intent);
    }
    
    OpenBrowserClickListener(final AboutActivity aboutactivity) {
        super();
        activity = aboutactivity;
    }
	
    final AboutActivity activity;
	
}
