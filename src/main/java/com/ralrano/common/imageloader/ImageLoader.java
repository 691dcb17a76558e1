package com.ralrano.common.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Looks in memory, then disk, then the network, on a fixed pool of five threads. viewUrls keeps
 * each view's latest URL so late results for a rebound view are dropped.
 */
public final class ImageLoader {
	MemoryCache memoryCache = new MemoryCache();
    /**
     * Weak keys let discarded views drop out. It is synchronized because pool threads read it
     * while the UI thread writes.
     */
    private Map viewUrls = Collections.synchronizedMap(new WeakHashMap());
    private FileCache fileCache;
    
    private ExecutorService executor;  
    
    public ImageLoader(){
    	executor = Executors.newFixedThreadPool(5);
    }

	public void displayImage(String url, ImageView view) {
		// The cache folder lies in the app's own storage when no card is mounted.
		if (fileCache == null) {
			Storage.appRoot = view.getContext().getFilesDir().getPath() + "/";
			fileCache = new ImageFileCache();
		}
		// Recorded before the lookup, so every later staleness check treats this URL as the view's
		// current one.
		viewUrls.put(view, url);
		Bitmap bmp = memoryCache.get(url);
		if (bmp != null) {
			view.setImageBitmap(bmp);
		}else{
			LoadRequest load = new LoadRequest(this, url, view);
			executor.submit(new LoadTask(this, load));
		}
	}

	/**
	 * A missing or undecodable disk file is downloaded again into the same path. Any download
	 * error is logged, deletes the partly written file and gives null.
	 */
	Bitmap getBitmap(String url, boolean fullSize){
	    Bitmap bitmap = null;
	    
	    //from sdCard
	    File f = new File(fileCache.getFilePath(url));
	    if(f.exists()) {
	    	bitmap = decodeFile(f, fullSize);
	    }
	    if(bitmap != null){
	    	return bitmap;
	    }
	    
	    //from web
	    try {
	    	URL imageUrl = new URL(url);
	        HttpURLConnection conn = (HttpURLConnection)imageUrl.openConnection();
	        // 30 s to connect and 30 s to read.
	        conn.setConnectTimeout(30000);
	        conn.setReadTimeout(30000);
	        conn.setInstanceFollowRedirects(true);

	        InputStream is = conn.getInputStream();
	        OutputStream os = new FileOutputStream(f);
	        try {
	            copyStream(is, os);
	        } finally {
	            os.close();
	            is.close();
	        }
	        bitmap = decodeFile(f, fullSize);
	    } catch (Exception ex){
	    	f.delete();
	    	Log.e("", "getBitmap catch Exception...\nmessage = " + ex.getMessage());
	    }
	    return bitmap;
	}
	
	private static Bitmap decodeFile(File f, boolean fullSize){
        Bitmap b = null;
        try {
            //Decode image size
            if(fullSize) {
            	b = BitmapFactory.decodeFile(f.getPath());
            } else {
            	BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(f.getPath(),o);
                //Find the correct scale value. It should be the power of 2.
                final int REQUIRED_SIZE=100;
                // Halves while both halves stay at least 100. For example, 800x600 goes to 400x300
                // and then 200x150, giving scale 4. 150x1000 keeps scale 1.
                int width_tmp=o.outWidth, height_tmp=o.outHeight;
                int scale=1;
                while(true){
                    if(width_tmp/2<REQUIRED_SIZE || height_tmp/2<REQUIRED_SIZE)
                        break;
                    width_tmp/=2;
                    height_tmp/=2;
                    scale*=2;
                }
                
                //decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize=scale;
                b = BitmapFactory.decodeFile(f.getPath(), o2);
            }
        } catch (Exception e) {}
        return b;
    }
	
	private static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
	        byte[] buffer = new byte[1024];
	        // Copies 1024-byte chunks until read returns -1. An error stops the copy, is logged and
	        // thrown on, so a cut-off download is not kept.
	        for(int n = 0; (n = in.read(buffer, 0, 1024)) != -1;){
	    	    out.write(buffer, 0, n);
	        }
        } catch (Exception exception) {
        	Log.e("", "CopyStream catch Exception...");
        	throw exception;
        }
    }
	
	public final void clearCache(){
	    memoryCache.clear();
    }
	
	/**
	 * True when the view has no entry or now wants another URL, so this request's result must not
	 * be shown.
	 */
	final boolean isReused(LoadRequest load){
        String tag = (String)viewUrls.get(load.view);
        if(tag == null || !tag.equals(load.url))
            return true;
        return false;
    }
	
}
