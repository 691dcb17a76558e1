/*
 * Holds what one image load needs: the URL, the target view and whether to decode at full size.
 * The constructor always sets full size to true.
 */
package com.ralrano.common.imageloader;

import android.widget.ImageView;

final class LoadRequest {
	final ImageLoader loader;
	
	public String url;
    public ImageView view;
    public boolean fullSize;
	
    public LoadRequest(ImageLoader loader, String url, ImageView view) {
    	this.loader = loader;
    	this.url = url;
        this.view = view;
        fullSize = true;
    }
    
    
}
