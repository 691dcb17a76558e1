/*
 * Robolectric tests that drive SideDealActivity, the nearby-deals tab, against a TuanServer
 * started once for the class. nearShop builds the activity, simulates a GPS fix at a shop and
 * idles until the first page and the distance drop-down exist. The helpers read row titles and the
 * footer, pull the list down, and pick drop-down rows through the tab buttons, each waiting on
 * Host.idleUntil. Filters live in static AppGlobals fields, so every test starts from cleared
 * filters. Network and server changes are undone in finally blocks or before the end of the test.
 */
package com.baidu.locSDK.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrano.android.helpers.AppGlobals;
import com.velnovex.android.DealDetailActivity;
import com.velnovex.android.Host;
import com.velnovex.android.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import tuan.server.TuanServer;

@RunWith(RobolectricTestRunner.class)
public class SideDealActivityTest {
	/**
	 * offlineShowsTheLastListLoaded stops this server and assigns a fresh one in its finally
	 * block.
	 */
	private static TuanServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = TuanServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void noFilters() {
		// These statics outlive a test, so a distance or sort picked in filtersReachTheRequest
		// would otherwise shape the next test's first request.
		AppGlobals.distance = "";
		AppGlobals.categoryId = "";
		AppGlobals.sortValue = "";
	}

	/** The nearby tab with a fix at the shop of deals 1-3, 6-8, 10, 11 (13 deals in all, 10 a page). */
	private static SideDealActivity nearShop() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		SideDealActivity side = Robolectric.buildActivity(SideDealActivity.class).setup().get();
		// The first test expects this fix back as "39.940000,116.420000", six decimals each.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(39.94);
		location.setLongitude(116.42);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);
		// viewCenter is waited for as well, since pick needs the distance drop-down built.
		Host.idleUntil(() -> side.adapter.getCount() > 0 && side.viewCenter != null);
		return side;
	}

	private static String title(SideDealActivity side, int row) {
		// A fresh row view is bound for the position, so rows past the visible area can be read
		// too.
		return ((TextView) side.adapter.getView(row, null, side.listView).findViewById(R.id.list_title)).getText().toString();
	}

	/** The list's footer, which asks for the next page. */
	private static TextView footer(SideDealActivity side) {
		ListAdapter rows = side.listView.getAdapter();
		// The footer is the wrapping adapter's last item, after the deal rows, and its first child
		// is the text that asks for more.
		return (TextView) ((ViewGroup) rows.getView(rows.getCount() - 1, null, side.listView)).getChildAt(0);
	}

	/** Pulls the list down from its top and lets go; waits for the refresh to end. */
	private static void pull(SideDealActivity side) {
		long t = SystemClock.uptimeMillis();
		// Each pair is an action and a y: down at 10, then a move and an up at 200, a 190-pixel
		// drag at x 100.
		for (int[] move : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 200 }, { MotionEvent.ACTION_UP, 200 } }) {
			side.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 100, move[1], 0));
		}
		// The first child of pullDownView going GONE marks the end of the refresh.
		Host.idleUntil(() -> side.pullDownView.getChildAt(0).getVisibility() == View.GONE);
	}

	/** Opens a filter tab and taps a row of its drop-down as a user does; waits for the reloaded list. */
	private static void pick(SideDealActivity side, int tab, View filter, int row) {
		// Each reload replaces the list object, so a changed reference shows that the new list
		// arrived.
		Object before = side.tuanLists;
		Button button = (Button) ((ViewGroup) side.findViewById(R.id.expandtab_view)).getChildAt(tab);
		button.performClick();
		ListView list = filter.findViewById(0x7f0601c4);
		View choice = list.getAdapter().getView(row, null, list);
		choice.performClick();
		// mProgress must also be null, so the pick's progress dialog has closed.
		Host.idleUntil(() -> side.tuanLists != before && side.mProgress == null);
		// The tab takes the chosen row's text as its title.
		assertEquals(((TextView) choice).getText(), button.getText());
	}

	@Test
	public void listsDealsNearTheFixPageByPageAndOpensOne() {
		SideDealActivity side = nearShop();
		assertEquals("39.940000,116.420000", side.mTv.getText().toString());
		// Ten of the 13 deals fit on the first page; the other three come with the second.
		assertEquals(10, side.adapter.getCount());
		assertEquals("双人套餐", title(side, 0));
		assertEquals("0", ((TextView) side.adapter.getView(0, null, side.listView).findViewById(R.id.list_address_m))
				.getText().toString());
		footer(side).performClick(); // the second page
		Host.idleUntil(() -> side.tuanLists.size() == 13);
		assertEquals("咖啡双人套餐", title(side, 12));
		side.adapter.getView(0, null, side.listView).performClick();
		DealDetailActivity detail = Host.next(DealDetailActivity.class);
		Host.idleUntil(() -> "仅售38元,双人套餐".equals(((TextView) detail.findViewById(R.id.txt_deal_title)).getText().toString()));
	}

	@Test
	public void pullingDownReloadsTheFirstPage() throws Exception {
		SideDealActivity side = nearShop();
		footer(side).performClick();
		Host.idleUntil(() -> side.tuanLists.size() == 13);
		// Changing the first deal's subject shows whether the pull refetches; the finally block
		// puts it back for the other tests.
		JSONObject deal = server.table("deals").get(0);
		deal.put("subject", "双人套餐(新)");
		try {
			pull(side);
			// A pull goes back to page one: 13 rows become 10, and the footer asks for more again.
			assertEquals(10, side.tuanLists.size());
			assertEquals("双人套餐(新)", title(side, 0));
			assertEquals("点击加载更多", footer(side).getText().toString());
		} finally {
			deal.put("subject", "双人套餐");
		}
	}

	@Test
	public void offlineShowsTheLastListLoaded() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		ShadowConnectivityManager network = shadowOf(connectivity);
		network.setActiveNetworkInfo(null);
		SideDealActivity first = Robolectric.buildActivity(SideDealActivity.class).setup().get();
		// With no network and nothing cached, connect_error shows.
		assertEquals(View.VISIBLE, first.connect_error.getVisibility()); // nothing cached yet
		network.setActiveNetworkInfo(online);
		// This online run fills the cache that the offline start below reads.
		nearShop();
		network.setActiveNetworkInfo(null);
		// Stopping the server as well means that no request can succeed.
		server.stop();
		try {
			// the fix comes again, but the address (and so the list) needs the network
			SideDealActivity side = Robolectric.buildActivity(SideDealActivity.class).setup().get();
			Host.idleUntil(() -> side.viewLeft != null);
			assertEquals(View.GONE, side.connect_error.getVisibility());
			assertEquals(10, side.adapter.getCount());
			assertEquals("双人套餐", title(side, 0));
			// The class drop-down holds its "all" row plus the three cached classes.
			assertEquals(4, ((ListView) side.viewLeft.findViewById(0x7f0601c4)).getAdapter().getCount()); // all + 3 cached
			// A pull while offline keeps the ten cached rows.
			pull(side);
			assertEquals(10, side.adapter.getCount());
		} finally {
			server = TuanServer.start();
		}
	}

	private static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Test
	public void aPickHandledAfterTheNetworkWentClosesItsProgress() {
		SideDealActivity side = nearShop();
		((ViewGroup) side.findViewById(R.id.expandtab_view)).getChildAt(2).performClick();
		ListView list = side.viewRight.findViewById(0x7f0601c4);
		// The choice is sent while online, and the network drops before the main looper handles
		// the reply, yet the progress must still close.
		list.getAdapter().getView(4, null, list).performClick(); // sent while online
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(side.mProgress);
	}

	@Test
	public void aPickAfterAnOfflineStartClosesItsProgress() {
		nearShop(); // caches the list and the classes
		NetworkInfo online = connectivity().getActiveNetworkInfo();
		String url = System.getProperty("tuan.server");
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		// Pointing at Host.UNREACHABLE makes the server fail too; both the network and the
		// property are restored before the pick.
		System.setProperty("tuan.server", Host.UNREACHABLE); // nor a server, as offline
		SideDealActivity side = Robolectric.buildActivity(SideDealActivity.class).setup().get();
		Host.idleUntil(() -> side.viewLeft != null);
		shadowOf(connectivity()).setActiveNetworkInfo(online);
		System.setProperty("tuan.server", url);
		pick(side, 2, side.viewRight, 4); // waits for the new list with its progress closed
	}

	@Test
	public void filtersReachTheRequest() {
		SideDealActivity side = nearShop();
		// With the shop's deals: 1 km keeps its 8 deals, class 1 within 1 km leaves 5, and sorting
		// by most sold keeps those 5 with 烤鸭全席 first.
		pick(side, 1, side.viewCenter, 2); // 1 km: the shop's own 8 deals
		assertEquals(8, side.tuanLists.size());
		pick(side, 0, side.viewLeft, 1); // class 1 (food) within 1 km
		assertEquals(5, side.tuanLists.size());
		pick(side, 2, side.viewRight, 4); // most sold first
		assertEquals("烤鸭全席", title(side, 0));
		assertEquals(5, side.tuanLists.size());
	}
}
