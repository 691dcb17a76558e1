package com.ralrano.common.imageloader;

import android.widget.ImageView;

final class LoadRequest {
	final ImageLoader loader;
	
	public String url;
    public ImageView view;
    public boolean isActive;
	
    public LoadRequest(ImageLoader loader, String u, ImageView i) {
    	this.loader = loader;
    	url = u;
        view = i;
        // Starts true, so decodeFile loads the image at full size.
        isActive = true;
    }
    
    
}
