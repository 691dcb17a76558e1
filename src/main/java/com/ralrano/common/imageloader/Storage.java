package com.ralrano.common.imageloader;

import android.os.Environment;

public final class Storage {
	private static final LogConfig config = LogFactory.getLogConfig();

    /**
     * The app's own files folder ending in "/"; ImageLoader sets it from its first view.
     */
    static String appRoot = "";
	
    /**
     * 检测Storage是否安装
     */
    public static boolean isSdCardMounted(){
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return true;
        }else{
            return false;
        }
    }
    
    /**
    * 获取SDcard路径，如果无SDcard则获取应用自己的文件路径
    */
    public static String getStorageRoot(){
        if (isSdCardMounted()){
            return Environment.getExternalStorageDirectory().getPath() + "/";
        }else{
            return appRoot;
        }
    }
}
