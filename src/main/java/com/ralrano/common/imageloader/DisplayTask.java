/*
 * Runs on the UI thread and puts a loaded bitmap into the request's view. Nothing is set when the
 * view's current URL no longer matches the request's, or when the bitmap is null.
 */
package com.ralrano.common.imageloader;

import android.graphics.Bitmap;

final class DisplayTask
    implements Runnable{
	final ImageLoader loader;

    public DisplayTask(ImageLoader loader, Bitmap bmp, LoadRequest load) {
    	this.loader = loader;
        bitmap = bmp;
        this.load = load;
    }

    Bitmap bitmap;
    LoadRequest load;
    
    public void run()
    {
        if(loader.isReused(load))
            return;
        if(bitmap != null)
            load.view.setImageBitmap(bitmap);
    }
}
