package com.ralrano.bean;

/**
 * A third-party (Sina, QQ) user's profile.
 */
public class PlainRecordFive {

	public String id, name, gender, avatar, platform;
}
