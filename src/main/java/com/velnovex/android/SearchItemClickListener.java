/*
 * Hot tag click listener on the search screen. It takes the "itemtext" value of the clicked entry,
 * stores it as the search keyword, posts code 4 to MainActivity's update handler and closes the
 * screen.
 */
package com.velnovex.android;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.ralrano.android.helpers.AppGlobals;

import java.util.HashMap;

/**
 * @ClassName: SearchItemClickListener 
 * @Description: 搜索事件监听
 */
final class SearchItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	public final void onItemClick(AdapterView adapterview, View view, int i,long l)
    {
        Message message = Message.obtain();
        message.what = 4;
        // The tag list is rebuilt by buildHotTagList on each click and indexed by the clicked
        // position, so its order must match the list on screen.
        AppGlobals.searchKeyword = (String)((HashMap)DealSearchActivity.buildHotTagList().get(i)).get("itemtext");
        MainActivity.updateHandler.sendMessage(message);
        activity.finish();
    }
    
    SearchItemClickListener(final DealSearchActivity dealsearchactivity) {
        super();
        activity = dealsearchactivity;
    }
	
    final DealSearchActivity activity;
    
}
