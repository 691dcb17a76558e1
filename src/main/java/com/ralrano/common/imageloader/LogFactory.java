package com.ralrano.common.imageloader;

public final class LogFactory {
	private static final LogConfig config = new LogConfig();

	/**
	 * The one LogConfig the package's classes share.
	 */
	public static LogConfig getLogConfig() {
		return config;
	}
}
