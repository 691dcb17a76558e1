/*
 * Click listener that closes the search screen by finishing the DealSearchActivity given to its
 * constructor, without sending any search.
 */
package com.velnovex.android;

import android.view.View;

/**
 * @ClassName: SearchCloseListener 
 * @Description: 搜索界面关闭监听
 */
final class SearchCloseListener
	implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.finish();
    }
    
    SearchCloseListener(final DealSearchActivity dealsearchactivity) {
        super();
        activity = dealsearchactivity;
    }
	
    final DealSearchActivity activity;
    
}
