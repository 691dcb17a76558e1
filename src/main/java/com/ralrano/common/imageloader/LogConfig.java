package com.ralrano.common.imageloader;

import android.util.Log;

public final class LogConfig {
    /**
     * Static, so level and enabled are shared by every instance.
     */
    public static int level = Log.VERBOSE;
    public static boolean enabled = true;
    
    /**
	 * Log tag.
	 */
	private String tag = "CommonLog";

	/**
	 * Setter for tag
	 * 
	 * @param tag
	 *            Tag name
	 */
	public final void setTag(String tag) {
		this.tag = tag;
	}

}
