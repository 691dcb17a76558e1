/*
 * Clears the cache/zdtImg image cache on a background thread for MoreActivity, then passes the
 * outcome to the activity's clearCacheHandler as message 1 or 2, which dismisses the progress
 * dialog and shows a toast.
 */
package com.velnovex.android;

import android.os.AsyncTask;
import android.os.Message;

import com.ralrano.android.helpers.CacheCleaner;

/** 
 * 清除缓存的异步任务
 */
final class ClearCacheTask extends AsyncTask<Object, Integer, Object> {
	
	final MoreActivity activity;
	
	ClearCacheTask(MoreActivity act){
		activity=act;
	}
	
	protected final Object doInBackground(Object... params) {
		// Returns "1" when clearing cache/zdtImg succeeds and "2" otherwise; onPostExecute turns
		// these into handler messages 1 and 2.
		return CacheCleaner.clearCaches(activity.getApplicationContext(), "cache/zdtImg")?"1":"2";
	}

	protected final void onPostExecute(Object o) {
		super.onPostExecute((String)o);
		// Runs on the main thread and maps the string result back to the same number as the
		// message code.
		if(((String)o).equals("1")){//清理完毕
			Message msg=Message.obtain();
			msg.what=1;
			activity.clearCacheHandler.sendMessage(msg);
		}else if(((String)o).equals("2")){
			Message msg=Message.obtain();
			msg.what=2;
			activity.clearCacheHandler.sendMessage(msg);
		}
	}

}
