/*
 * Exercises the login screens a user can reach (the login screen, its register screen and
 * LoginRegActivity) against a TuanServer started per test, and checks where each successful path
 * leads. The package-private static helpers are also used by LoginRegTest. A success is judged by
 * the loginInfo preferences holding uid and username with a blank password, by
 * AppGlobals.isLoggedIn, and by the next started activity. A failure is judged by the message of
 * the latest alert that is still showing.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrano.android.helpers.AccountDbHelper;
import com.ralrano.android.helpers.AppGlobals;
import com.telbetro.android.WxxyZdtLoginActivity;
import com.telbetro.android.WxxyZdtRegisterActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import tuan.server.TuanServer;

/** Log in, register and third-party sign-in on the login screens, and where each leads. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private TuanServer server;

	@Before
	public void start() throws Exception {
		server = TuanServer.start();
		// The static login flag survives between tests, so each test starts logged out.
		AppGlobals.isLoggedIn = false;
	}

	@After
	public void stop() {
		server.stop();
		// sinaAndQqSignInThroughThePlatform sets these properties; clearing them here keeps its
		// identity out of later tests even when it fails partway.
		System.clearProperty("tuan.signin.id");
		System.clearProperty("tuan.signin.name");
	}

	/**
	 * Sets the field's text directly, so a button handler that reads the field on click sees the
	 * new value.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Returns null once the latest alert is dismissed, so a hidden earlier alert can't satisfy a
	 * later check.
	 */
	static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
	}

	static SharedPreferences prefs() {
		// The preference file the app keeps the signed-in user in; mode 0 is MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", 0);
	}

	/** The login screen as the logged-out account tab opens it. */
	static WxxyZdtLoginActivity loginScreen() {
		// While logged out, the iInfo tab shows a login button; tapping it starts the login
		// screen, which is returned.
		MenuTabActivity tabs = Robolectric.buildActivity(MenuTabActivity.class,
				new Intent().putExtra("TabName", "iInfo")).setup().get();
		Host.tab(tabs).findViewById(R.id.loginButton).performClick();
		return Host.next(WxxyZdtLoginActivity.class);
	}

	static void logIn(Activity screen, String name, String password) {
		type(screen, R.id.edtUsername, name);
		type(screen, R.id.edtPassword, password);
		screen.findViewById(R.id.btnLogin).performClick();
	}

	@Test
	public void logInShowsTheAccountTab() {
		WxxyZdtLoginActivity login = loginScreen();
		logIn(login, "demo", "");
		// An empty password is refused synchronously: the alert is asserted at once, without
		// idling.
		assertEquals("请输入用户名和密码!", alert());
		logIn(login, "demo", "wrong");
		// A wrong password needs the server's answer, so the test idles for the alert, and no uid
		// may have been saved.
		Host.idleUntil(() -> "用户名或密码错误".equals(alert()));
		assertEquals("", prefs().getString("uid", ""));

		logIn(login, "demo", "123456");
		Host.idleUntil(login::isFinishing);
		assertTrue(AppGlobals.isLoggedIn);
		assertEquals("1", prefs().getString("uid", ""));
		assertEquals("demo", prefs().getString("username", ""));
		assertEquals("", prefs().getString("password", "-"));
		// isStore "0" marks a buyer; the shop account in the next test gets "1".
		assertEquals("0", prefs().getString("isStore", ""));
		// The local account database also records the login: its first row holds the name, an
		// empty login type and an empty password.
		try (Cursor c = new AccountDbHelper(login).getReadableDatabase().rawQuery("SELECT username, logintype, password FROM account", null)) {
			assertTrue(c.moveToFirst());
			assertEquals("demo", c.getString(0));
			assertEquals("", c.getString(1));
			assertEquals("", c.getString(2));
		}
		MenuTabActivity tabs = Host.next(MenuTabActivity.class);
		// After login the tab shell opens on the iInfo tab, now MyAccountActivity, whose phone
		// line loads later from the server.
		assertEquals("iInfo", tabs.getTabHost().getCurrentTabTag());
		MyAccountActivity account = (MyAccountActivity) Host.tab(tabs);
		assertEquals("你好，demo", ((TextView) account.findViewById(R.id.greetingText)).getText().toString());
		Host.idleUntil(() -> "13800138000".equals(((TextView) account.findViewById(R.id.secondaryText)).getText().toString()));
	}

	@Test
	public void merchantGetsTheShopTabAndABuyerGoesBackToTheDeal() {
		logIn(loginScreen(), "shop", "123456");
		// shop is a merchant account; isStore "1" is saved once the server answers.
		Host.idleUntil(() -> "1".equals(prefs().getString("isStore", "")));
		assertTrue(Host.tab(Host.next(MenuTabActivity.class)) instanceof MyCompanyActivity);
		// A freshly built shell's intent has no isStore extra, yet it still shows
		// MyCompanyActivity, so the choice also follows the saved preferences.
		assertTrue(Host.tab(Robolectric.buildActivity(MenuTabActivity.class, new Intent().putExtra("TabName", "iInfo"))
				.setup().get()) instanceof MyCompanyActivity);

		// Clearing the prefs logs out, so the buy button must go through login first.
		prefs().edit().clear().commit();
		DealDetailActivity deal = Robolectric.buildActivity(DealDetailActivity.class, new Intent()
				.putExtra("tid", "1").putExtra("nowprice", "45.00").putExtra("price", "60.00")).setup().get();
		// Buy is tapped only after the deal detail has loaded.
		Host.idleUntil(() -> deal.tuanDetail != null);
		deal.findViewById(R.id.button_buy).performClick();
		WxxyZdtLoginActivity login = Host.next(WxxyZdtLoginActivity.class);
		logIn(login, "demo", "123456");
		Host.idleUntil(() -> "1".equals(prefs().getString("uid", "")));
		// A login started from a deal only finishes and starts nothing else, which returns the
		// buyer to the deal; the second buy tap then reaches OrderActivity.
		assertTrue(login.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		deal.findViewById(R.id.button_buy).performClick();
		Host.next(OrderActivity.class);
	}

	@Test
	public void registerRefusesATakenNameThenLogsIn() throws Exception {
		WxxyZdtLoginActivity login = loginScreen();
		login.findViewById(R.id.btnRegister).performClick();
		WxxyZdtRegisterActivity register = Host.next(WxxyZdtRegisterActivity.class);
		// Each row holds name, password, confirmation and expected alert: a 5-character password,
		// a mismatch, two passwords the screen rejects as too simple, and a taken name.
		String[][] refused = { { "new1", "abc12", "abc12", "密码至少6位" }, { "new1", "abc123", "abc124", "两次输入的密码不一致" },
				{ "new1", "234567", "234567", "输入的密码过于简单,请重新输入" }, { "new1", "aaaaaa", "aaaaaa", "输入的密码过于简单,请重新输入" },
				{ "demo", "abc123", "abc123", "用户名已存在" } };
		for (String[] r : refused) {
			type(register, R.id.regeditUsername, r[0]);
			type(register, R.id.regeditPassword, r[1]);
			type(register, R.id.confirmPassword, r[2]);
			register.findViewById(R.id.btnRegeditAccount).performClick();
			Host.idleUntil(() -> r[3].equals(alert()));
			// Rows 3 and 4 expect the same message, so without this dismissal row 4 could pass on
			// row 3's still-showing alert.
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
		}
		type(register, R.id.regeditUsername, "newbie");
		type(register, R.id.regeditPassword, "abc123");
		type(register, R.id.confirmPassword, "abc123");
		register.findViewById(R.id.btnRegeditAccount).performClick();
		// Registration finishes asynchronously; the saved username is the sign it succeeded.
		Host.idleUntil(() -> "newbie".equals(prefs().getString("username", "")));
		JSONObject user = server.table("users").get(server.table("users").size() - 1);
		assertEquals("newbie", user.getString("username"));
		assertEquals(user.getString("uid"), prefs().getString("uid", ""));
		assertEquals("", prefs().getString("password", "-"));
		assertTrue(AppGlobals.isLoggedIn);
		MyAccountActivity account = (MyAccountActivity) Host.tab(Host.next(MenuTabActivity.class));
		assertEquals("你好，newbie", ((TextView) account.findViewById(R.id.greetingText)).getText().toString());
	}

	@Test
	public void sinaAndQqSignInThroughThePlatform() throws Exception {
		// The Sina and QQ sign-ins are expected to take their id and name from these properties;
		// the openid joins the platform with this id.
		System.setProperty("tuan.signin.id", "9001");
		System.setProperty("tuan.signin.name", "微博用户");
		WxxyZdtLoginActivity login = loginScreen();
		login.findViewById(R.id.RL_loginPage_sinalogin).performClick();
		Host.idleUntil(() -> "微博用户".equals(prefs().getString("username", "")));
		JSONObject user = server.table("users").get(server.table("users").size() - 1);
		assertEquals("sina:9001", user.getString("openid"));
		assertEquals(user.getString("uid"), prefs().getString("uid", ""));
		assertEquals("", prefs().getString("password", "-"));
		Host.next(MenuTabActivity.class);

		System.setProperty("tuan.signin.name", "QQ用户");
		// Clearing the prefs logs out between the two sign-ins, so the login screen is offered
		// again for the QQ run.
		prefs().edit().clear().commit();
		WxxyZdtLoginActivity again = loginScreen();
		again.findViewById(R.id.RL_loginPage_qqlogin).performClick();
		Host.idleUntil(() -> "QQ用户".equals(prefs().getString("username", "")));
		// The same id 9001 through QQ gives openid "qq:9001".
		assertEquals("qq:9001", server.table("users").get(server.table("users").size() - 1).getString("openid"));
	}

	@Test
	public void loginRegScreenLogsInWithNameAndPassword() {
		LoginRegActivity screen = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		type(screen, R.id.login_username_edit, "demo");
		type(screen, R.id.login_password_edit, "bad");
		screen.findViewById(R.id.login_btn_login).performClick();
		// LoginRegActivity uses the same server, so a bad password gets the same alert as the main
		// login screen.
		Host.idleUntil(() -> "用户名或密码错误".equals(alert()));
		type(screen, R.id.login_password_edit, "123456");
		screen.findViewById(R.id.login_btn_login).performClick();
		Host.idleUntil(() -> "1".equals(prefs().getString("uid", "")));
		assertTrue(screen.isFinishing());
		assertTrue(AppGlobals.isLoggedIn);
		assertEquals("demo", prefs().getString("username", ""));
		// demo is a buyer, so the tab that follows is not the merchant page.
		assertFalse(Host.tab(Host.next(MenuTabActivity.class)) instanceof MyCompanyActivity);
	}
}
