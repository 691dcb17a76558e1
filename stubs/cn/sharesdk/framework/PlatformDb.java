// Stand-in for ShareSDK's PlatformDb: the authorised user of a platform (none until authorised).
package cn.sharesdk.framework;

public class PlatformDb {
	String userId;
	String userName;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}
}
