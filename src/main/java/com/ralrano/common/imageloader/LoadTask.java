/*
 * Loads one image on an executor thread, then passes it to the UI thread through a DisplayTask.
 */
package com.ralrano.common.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;

final class LoadTask implements Runnable{
	final ImageLoader loader;
	
	LoadRequest load;

	LoadTask(ImageLoader loader, LoadRequest loadRequest){
		this.loader = loader;
		load = loadRequest;
	}
	
	public void run(){
		if(loader.isReused(load))
			return;
		Bitmap bmp = loader.getBitmap(load.url, load.fullSize);
		loader.memoryCache.put(load.url, bmp);
		// The check runs again after the load, because the view may have been given another URL
		// while the disk read or download ran.
		if(loader.isReused(load))
			return;
		DisplayTask displayTask = new DisplayTask(loader, bmp, load);  
		// This cast fails unless the view's context is an Activity.
		Activity a = (Activity)load.view.getContext();  
        a.runOnUiThread(displayTask);
	}
}
