package com.ralrano.bean;

/**
 * The third-party sign-in of this session: account and token.
 */
public class SessionInfo {

	public static String account, token;
}
