/*
 * Makes sure a directory exists. It returns true when the directory already exists or mkdirs
 * creates it, and false for a null path or a failed create.
 */
package com.ralrano.common.imageloader;

import java.io.File;

public final class FileUtil {
    private static final LogConfig config = LogFactory.getLogConfig();
	
	public static boolean createDirectory(String sDirectory) {
		if (sDirectory == null){
			return false;
		}
		boolean success = false;
        File dir = new File(sDirectory);
        if (dir.exists()){
        	success = true;
        }else{
        	success = dir.mkdirs();
        }
        
        return success;
	}

}
