// Stand-in for ShareSDK's Platform (third-party sign-in): answers with the user named by system properties.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * showUser authorises with the user whose platform id is the system property tuan.signin.id and
 * whose name is tuan.signin.name, then answers onComplete with action 8 (user info fetched). Without
 * an id it answers onError. Answers come on a worker thread, as ShareSDK's do.
 */
public class Platform {
	private static final int ACTION_USER_INFOR = 8;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public String getName() {
		return name;
	}

	public void SSOSetting(boolean disabled) {
	}

	public void showUser(String account) {
		final String id = System.getProperty("tuan.signin.id");
		final String userName = System.getProperty("tuan.signin.name", "");
		new Thread(new Runnable() {
			public void run() {
				if (listener == null) {
					return;
				}
				if (id == null || id.length() == 0) {
					listener.onError(Platform.this, ACTION_USER_INFOR, new IllegalStateException("未设置登录用户 (tuan.signin.id)"));
					return;
				}
				db.userId = id;
				db.userName = userName;
				HashMap<String, Object> res = new HashMap<String, Object>();
				res.put("id", id);
				res.put("name", userName);
				listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
			}
		}).start();
	}
}
