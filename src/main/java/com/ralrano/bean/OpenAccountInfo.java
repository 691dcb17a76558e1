package com.ralrano.bean;

/**
 * A third-party sign-in's account: the platform's user id, its token and the platform's name.
 */
public class OpenAccountInfo {

	public String account, token, source;
}
