/*
 * Drives LoginRegActivity and QQLoginActivity under Robolectric against a TuanServer that is
 * started before each test and stopped after it. Setup clears the static login flag and sets the
 * tuan.signin.id and tuan.signin.name system properties, which the QQ tests expect to come back as
 * openid "qq:7001" and as the nickname. Teardown clears both properties so they don't reach other
 * test classes. Results are checked in the server's users table, in the loginInfo preferences read
 * through LoginTest.prefs, and in AppGlobals.isLoggedIn.
 */
package com.velnovex.android;

import static com.velnovex.android.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.ralrano.android.helpers.AppGlobals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tuan.server.TuanServer;

/** The screens nothing in the app starts: LoginRegActivity's register, QQ and kept Weibo token; QQLoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegTest {
	/**
	 * Each test reads this server's users table to see what a registration or sign-in wrote.
	 */
	private TuanServer server;

	@Before
	public void start() throws Exception {
		server = TuanServer.start();
		// isLoggedIn is static and outlives a test, so each test starts logged out and its
		// assertTrue can't pass on a value an earlier test left.
		AppGlobals.isLoggedIn = false;
		// Identity the sign-in is expected to report: the QQ tests assert openid "qq:7001" and the
		// nickname "QQ昵称" from these two properties.
		System.setProperty("tuan.signin.id", "7001");
		System.setProperty("tuan.signin.name", "QQ昵称");
	}

	@After
	public void stop() {
		server.stop();
		System.clearProperty("tuan.signin.id");
		System.clearProperty("tuan.signin.name");
	}

	/**
	 * The users table's last row, the one the test's registration or sign-in is expected to have
	 * appended; on an empty table get(-1) would throw.
	 */
	private JSONObject lastUser() {
		return server.table("users").get(server.table("users").size() - 1);
	}

	@Test
	public void registerButtonRefusesATakenNameThenRegistersAndLogsIn() throws Exception {
		LoginRegActivity screen = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		LoginTest.type(screen, R.id.login_username_edit, "demo");
		LoginTest.type(screen, R.id.login_password_edit, "abc123");
		screen.findViewById(R.id.login_register_btn).performClick();
		// demo is an existing name, so the first click must end in the name-taken alert instead of
		// finishing the screen.
		Host.idleUntil(() -> "用户名已存在".equals(LoginTest.alert()));
		LoginTest.type(screen, R.id.login_username_edit, "fresh");
		screen.findViewById(R.id.login_register_btn).performClick();
		// Only the name changes before the second click; the screen finishing marks registration
		// done, and the server and prefs are checked after that.
		Host.idleUntil(screen::isFinishing);
		assertEquals("fresh", lastUser().getString("username"));
		assertEquals(lastUser().getString("uid"), LoginTest.prefs().getString("uid", ""));
		// The default "-" is returned only when the key is absent, so "" shows a password entry
		// was written but left blank.
		assertEquals("", LoginTest.prefs().getString("password", "-"));
		assertTrue(AppGlobals.isLoggedIn);
		// Registering opens the tab shell on the account screen, which greets the new name and
		// then loads a balance of 0.00元.
		MyAccountActivity account = (MyAccountActivity) Host.tab(Host.next(MenuTabActivity.class));
		assertEquals("你好，fresh", text(account, R.id.greetingText));
		Host.idleUntil(() -> "0.00元".equals(text(account, R.id.primaryText)));
	}

	@Test
	public void qqButtonSignsInThroughTheServer() throws Exception {
		LoginRegActivity screen = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		screen.findViewById(R.id.btn_qq_login).performClick();
		Host.idleUntil(screen::isFinishing);
		// The openid joins the platform with the id set in start: "qq" and 7001.
		assertEquals("qq:7001", lastUser().getString("openid"));
		assertEquals(lastUser().getString("uid"), LoginTest.prefs().getString("uid", ""));
		assertEquals("", LoginTest.prefs().getString("password", "-"));
		assertTrue(AppGlobals.isLoggedIn);
	}

	@Test
	public void aKeptWeiboTokenIsShownAsStillValid() {
		// Seeds the Weibo SDK's preference file with a token that expires an hour from now
		// (3600000 ms), so the new screen finds it unexpired and shows it instead of asking for a
		// login.
		RuntimeEnvironment.getApplication().getSharedPreferences("com_weibo_sdk_android", 0).edit()
				.putString("token", "tok9").putLong("expiresTime", System.currentTimeMillis() + 3600000).commit();
		LoginRegActivity screen = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		assertTrue(text(screen, R.id.login_message_txt).startsWith("access_token 仍在有效期内,无需再次登录: \naccess_token:tok9"));
	}

	@Test
	public void qqScreenSignsInShowsTheUserAndLogsOut() {
		QQLoginActivity screen = Robolectric.buildActivity(QQLoginActivity.class).setup().get();
		screen.findViewById(R.id.loginBtn).performClick();
		// The first click signs in; userInfoBuffer fills asynchronously, so the test idles until
		// it is non-empty.
		Host.idleUntil(() -> screen.userInfoBuffer.length() > 0);
		// Comma-joined fields: the id 7001, the nickname, then two empty fields.
		assertEquals("7001,QQ昵称,,", screen.userInfoBuffer.toString());
		assertTrue(text(screen, R.id.statusTV).contains("\"nickname\":\"QQ昵称\""));
		assertFalse(screen.dialog.isShowing());
		// A second click on the same button logs out, and the Tencent session is no longer valid.
		screen.findViewById(R.id.loginBtn).performClick();
		assertFalse(screen.tencentAuth.isSessionValid());
	}
}
