package com.ralrano.bean;

/**
 * A third-party (Sina, QQ) user's profile.
 */
public class ThirdPartyUser {

	public String id, name, gender, avatar, platform;
}
