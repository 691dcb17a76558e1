/*
 * Base class for disk caches. The constructor asks the subclass for its directory, creates that
 * directory if it is missing, and logs whether this worked.
 */
package com.ralrano.common.imageloader;

import android.util.Log;

public abstract class FileCache{
    private String directory = "";
    
	public FileCache() {
		directory = getDirectory();
		Log.e("", "FileHelper.createDirectory:" + directory + ", ret = " + FileUtil.createDirectory(directory));
	}
	
	public abstract String getDirectory();
	public abstract String getFilePath(String url);
}
