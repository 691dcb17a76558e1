/*
 * Drives the account tab of MenuTabActivity for the user that setUp writes into the loginInfo
 * preferences (uid 1, demo), against a TuanServer started for each test. The helper order seeds
 * the orders table directly, and the tab's counts, list buttons and refresh are then checked
 * against that data. Host.tab creates the tab's activity, and Host.idleUntil runs the main looper
 * until the app's background requests have reached the screen.
 */
package com.velnovex.android;

import static com.velnovex.android.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import com.ralrano.bean.Deal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tuan.server.TuanServer;

/** The account tab of a logged-in user: the server's numbers, order lists, favourites, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private TuanServer server;

	@Before
	public void start() throws Exception {
		server = TuanServer.start();
		// Logs in as user 1 by writing the preferences the app reads, before any activity is
		// built.
		prefs().edit().putString("uid", "1").putString("username", "demo").putString("password", "123456")
				.putString("isStore", "0").commit();
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * The preferences file the app keeps the logged-in user in.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", 0);
	}

	private MyAccountActivity accountTab() {
		// The TabName extra iInfo opens the tabs on the account tab.
		MenuTabActivity tabs = Robolectric.buildActivity(MenuTabActivity.class,
				new Intent().putExtra("TabName", "iInfo")).setup().get();
		MyAccountActivity account = (MyAccountActivity) Host.tab(tabs);
		// An empty primaryText means the account request has not answered yet, so the tab is ready
		// only once it is filled.
		Host.idleUntil(() -> !text(account.getWindow().getDecorView(), R.id.primaryText).equals(""));
		return account;
	}

	private void order(String id, String status, String tid) throws Exception {
		// Adds an order row for user 1 with the given status and deal; the other fields are fixed
		// and of no consequence for the counts.
		server.table("orders").add(new JSONObject().put("orderid", id).put("uid", "1").put("status", status).put("tid", tid)
				.put("expressid", "").put("addressid", "").put("username", "demo").put("phone", "13800138000").put("buynum", "1")
				.put("buytime", "2026-12-01 10:00").put("totalmoney", "45.00").put("paytype", "").put("iscomment", "0"));
	}

	@Test
	public void showsTheServersNumbersAndOpensOrderLists() throws Exception {
		// Status 0 counts as unpaid (1), status 1 as undelivered (2, orders 92 and 93), status 3
		// as refund (1).
		order("91", "0", "1");
		order("92", "1", "2");
		order("93", "1", "3");
		order("94", "3", "4");
		MyAccountActivity account = accountTab();
		View screen = account.getWindow().getDecorView();
		assertEquals("你好，demo", text(screen, R.id.greetingText));
		// The balance and phone come from the server; loading them also stores the phone in
		// preferences.
		assertEquals("100.00元", text(screen, R.id.primaryText));
		assertEquals("13800138000", text(screen, R.id.secondaryText));
		assertEquals("13800138000", prefs().getString("phone", ""));
		assertEquals("1", text(screen, R.id.unpaidCountText));
		assertEquals("2", text(screen, R.id.undeliveredCountText));
		assertEquals("1", text(screen, R.id.refundCountText));

		// Each row opens OrderListActivity with its list type, and the two arrays pair up by
		// index.
		int[] rows = { R.id.unpaidLayout, R.id.refundLayout, R.id.ok_pay };
		String[] types = { "nopay", "tui", "nouse" };
		for (int i = 0; i < rows.length; i++) {
			screen.findViewById(rows[i]).performClick();
			// Only the intent is checked here; no activity is built for these rows.
			Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(types[i], list.getStringExtra("type"));
		}
		screen.findViewById(R.id.undeliveredLayout).performClick();
		OrderListActivity paid = Host.next(OrderListActivity.class);
		// The undelivered list is actually opened, and loads the two status 1 orders.
		Host.idleUntil(() -> paid.listItems != null && paid.listItems.size() == 2);

		// The first users row is user 1, so changing its credit shows whether actionButton1
		// fetches the account again.
		server.table("users").get(0).put("credit", "7.50");
		screen.findViewById(R.id.actionButton1).performClick();
		Host.idleUntil(() -> "7.50元".equals(text(screen, R.id.primaryText)));
	}

	@Test
	public void logOutShowsTheLoggedOutTab() {
		MyAccountActivity account = accountTab();
		account.findViewById(R.id.actionButton3).performClick();
		for (String key : new String[] { "uid", "username", "password", "isStore", "phone" }) {
			// The default ? would show a key that had been removed; log out instead sets each key
			// to an empty string.
			assertEquals(key, "", prefs().getString(key, "?"));
		}
		MenuTabActivity tabs = Host.next(MenuTabActivity.class);
		// The relaunched tabs open on the account tab again, this time showing the logged-out
		// layout.
		MyAccountActivity loggedOut = (MyAccountActivity) Host.tab(tabs);
		assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.loggedOutLayout).getVisibility());
		assertEquals(View.GONE, loggedOut.findViewById(R.id.loggedInLayout).getVisibility());
	}

	@Test
	public void favouritesAreListedAndOpenTheDeal() throws Exception {
		// User 1 gets deal 3 as a favourite directly in the server table.
		server.table("favs").add(new JSONObject().put("uid", "1").put("tid", "3"));
		accountTab().findViewById(R.id.orderButton).performClick();
		MyFavActivity favs = Host.next(MyFavActivity.class);
		Host.idleUntil(() -> favs.favListView.getAdapter() != null);
		ListView list = favs.favListView;
		// Robolectric lays out no list rows by itself; populateItems creates them so the rows can
		// be read and clicked.
		shadowOf(list).populateItems();
		assertEquals(1, list.getChildCount());
		assertEquals(((Deal) favs.favItems.get(0)).getTitle(), text(list.getChildAt(0), R.id.tuanTitle));
		// The row shows the deal's price, 198.00, and in tuanStatus 356.00 with 元 appended.
		assertEquals("198.00", text(list.getChildAt(0), R.id.price));
		assertEquals("356.00元", text(list.getChildAt(0), R.id.tuanStatus));
		list.getChildAt(0).performClick();
		DealDetailActivity deal = Host.next(DealDetailActivity.class);
		assertEquals("3", deal.getIntent().getStringExtra("tid"));
		Host.idleUntil(() -> deal.tuanDetail != null);

		// Switches to user 3, who has no favourites, without logging out.
		prefs().edit().putString("uid", "3").putString("username", "poor").commit();
		accountTab().findViewById(R.id.orderButton).performClick();
		MyFavActivity none = Host.next(MyFavActivity.class);
		// The frame gains a second child when the empty result is shown, so that is what the test
		// waits for.
		Host.idleUntil(() -> ((android.view.ViewGroup) none.findViewById(R.id.list_setting_frame)).getChildCount() == 2);
	}
}
