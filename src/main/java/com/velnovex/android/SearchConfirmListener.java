/*
 * Confirm button listener on the search screen. It stores the typed keyword in
 * AppGlobals.searchKeyword, posts code 4 to MainActivity's static update handler and closes the
 * screen.
 */
package com.velnovex.android;

import android.os.Message;
import android.view.View;

import com.ralrano.android.helpers.AppGlobals;

/**
 * @ClassName: SearchConfirmListener 
 * @Description: 搜索界面点击确定
 */
final class SearchConfirmListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
    {
		new StringBuilder("deal_search_txt.getText():").append(activity.keywordInput.getText().toString());
        Message message = Message.obtain();
        message.what = 4;
        // The keyword is set before the message is sent, so the handler reads the new value.
        AppGlobals.searchKeyword = activity.keywordInput.getText().toString();
        MainActivity.updateHandler.sendMessage(message);
        activity.finish();
    }
    
    SearchConfirmListener(final DealSearchActivity dealsearchactivity) {
        super();
        activity = dealsearchactivity;
    }
	
    final DealSearchActivity activity;
    
}
