package com.baidu.locSDK.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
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

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tuan.server.TuanServer;

@RunWith(RobolectricTestRunner.class)
public class SideDealActivityTest {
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
		AppGlobals.category = "";
		AppGlobals.categoryId = "";
		AppGlobals.sortValue = "";
	}

	/** The nearby tab with a fix at the shop of deals 1-3, 6-8, 10, 11 (13 deals in all, 10 a page). */
	private static SideDealActivity nearShop() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		SideDealActivity side = Robolectric.buildActivity(SideDealActivity.class).setup().get();
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(39.94);
		location.setLongitude(116.42);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);
		Host.idleUntil(() -> side.adapter.getCount() > 0 && side.viewCenter != null);
		return side;
	}

	private static String title(SideDealActivity side, int row) {
		return ((TextView) side.adapter.getView(row, null, side.listView).findViewById(R.id.list_title)).getText().toString();
	}

	/** Opens a filter tab and taps a row of its drop-down as a user does; waits for the reloaded list. */
	private static void pick(SideDealActivity side, int tab, View filter, int row) {
		Object before = side.tuanLists;
		Button button = (Button) ((ViewGroup) side.findViewById(R.id.expandtab_view)).getChildAt(tab);
		button.performClick();
		ListView list = filter.findViewById(0x7f0601c4);
		View choice = list.getAdapter().getView(row, null, list);
		choice.performClick();
		Host.idleUntil(() -> side.tuanLists != before && side.mProgress == null);
		assertEquals(((TextView) choice).getText(), button.getText());
	}

	@Test
	public void listsDealsNearTheFixPageByPageAndOpensOne() {
		SideDealActivity side = nearShop();
		assertEquals("39.940000,116.420000", side.mTv.getText().toString());
		assertEquals(10, side.adapter.getCount());
		assertEquals("双人套餐", title(side, 0));
		assertEquals("0", ((TextView) side.adapter.getView(0, null, side.listView).findViewById(R.id.list_address_m))
				.getText().toString());
		// the footer asks for the second page
		ListAdapter rows = side.listView.getAdapter();
		((ViewGroup) rows.getView(rows.getCount() - 1, null, side.listView)).getChildAt(0).performClick();
		Host.idleUntil(() -> side.tuanLists.size() == 13);
		assertEquals("咖啡双人套餐", title(side, 12));
		side.adapter.getView(0, null, side.listView).performClick();
		DealDetailActivity detail = Host.next(DealDetailActivity.class);
		Host.idleUntil(() -> "仅售38元,双人套餐".equals(((TextView) detail.findViewById(R.id.txt_deal_title)).getText().toString()));
	}

	@Test
	public void filtersReachTheRequest() {
		SideDealActivity side = nearShop();
		pick(side, 1, side.viewCenter, 2); // 1 km: the shop's own 8 deals
		assertEquals(8, side.tuanLists.size());
		pick(side, 0, side.viewLeft, 1); // class 1 (food) within 1 km
		assertEquals(5, side.tuanLists.size());
		pick(side, 2, side.viewRight, 4); // most sold first
		assertEquals("烤鸭全席", title(side, 0));
		assertEquals(5, side.tuanLists.size());
	}
}
