package com.ralrano.common.imageloader;

import android.os.Environment;

public final class Storage {
	private static final LogConfig config = LogFactory.getLogConfig();
	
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
    * 获取SDcard路径，如果无SDcard则获取data路径
    */
    public static String getStorageRoot(){
        if (isSdCardMounted()){
            return Environment.getExternalStorageDirectory().getPath() + "/";
        }else{
            return Environment.getDataDirectory().getPath() + "/data/" ;
        }
    }
}
