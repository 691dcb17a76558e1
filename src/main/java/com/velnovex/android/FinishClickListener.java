/*
 * Click listener that closes the favourites activity it was built with.
 */
package com.velnovex.android;

import android.view.View;

/** 
 * 关闭按钮的事件处理
 */
final class FinishClickListener implements View.OnClickListener {
	final MyFavActivity activity;
	
	FinishClickListener(MyFavActivity act){
		activity=act;
	}
	
	public final void onClick(View view) {
		activity.finish();
	}
	
}
