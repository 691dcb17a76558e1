/*
 * Drives the home deal list, MainActivity, as the tab shell hosts it, against a TuanServer:
 * paging, pull to refresh, the three filter tabs, search, deal detail, offline fallback and the
 * back key. Setup clears the static filter globals and MainActivity.updateHandler, because each
 * outlives a test and would change the first load. The helpers read state straight from the
 * activity's fields and rebuild rows through the list adapter to read their titles. Connectivity
 * is faked through the shadow ConnectivityManager.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralrano.android.helpers.AppGlobals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import tuan.server.TuanServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private TuanServer server;

	@Before
	public void setUp() throws Exception {
		server = TuanServer.start();
		// All four filter globals are static; a city, type, sort or keyword left by an earlier
		// test would change the first page.
		AppGlobals.cityId = AppGlobals.typeId = AppGlobals.sortValue = AppGlobals.searchKeyword = "";
		// Static as well, so it would otherwise still hold what an earlier test's activity set.
		MainActivity.updateHandler = null;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The home tab as the tab shell creates it, idled until its list and filter tabs show. */
	private static MainActivity home() {
		MenuTabActivity tabs = Robolectric.buildActivity(MenuTabActivity.class).setup().get();
		((RadioButton) tabs.findViewById(R.id.tabBtnHome)).setChecked(true);
		MainActivity home = (MainActivity) Host.tab(tabs);
		// Returns in both outcomes: once the filter tabs are built after a load, or once the error
		// layout shows when offline.
		Host.idleUntil(() -> home.expandTabView != null && home.expandTabView.getChildCount() > 0
				|| home.errorLayout.getVisibility() == View.VISIBLE);
		return home;
	}

	private static void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Online installs a connected Wi-Fi network; offline installs none, so there is no active
		// network.
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** The titles the list's rows show, footer excluded. */
	private static String titles(ListView list) {
		StringBuilder s = new StringBuilder();
		// The adapter's count includes the footer row, so it is subtracted; each row is built with
		// a null convertView and its title read.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			s.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText()).append(',');
		}
		return s.toString();
	}

	private static TextView footer(MainActivity home) {
		ListView list = home.listView;
		// The footer is the adapter's last row, and its first child is the text that shows the
		// load state.
		return (TextView) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
	}

	/** Opens filter tab i and taps row r of its popup list. */
	private static void pick(MainActivity home, int tab, int row) {
		home.expandTabView.getChildAt(tab).performClick();
		// Each filter tab has its own popup view in tabViews; the list inside it is found by
		// resource id.
		ListView list = (ListView) ((View) home.tabViews.get(tab)).findViewById(0x7f0601c4);
		list.getAdapter().getView(row, null, list).performClick();
		// A pick reloads the list behind a progress dialog, and the field going back to null marks
		// the reload done.
		Host.idleUntil(() -> home.progressDialog == null);
	}

	@Test
	public void browsesTwoPagesAndRefreshes() {
		MainActivity home = home();
		Host.idleUntil(() -> home.listView.getAdapter().getCount() > 1);
		// First page: 10 deals plus the footer row, an adapter count of 11.
		assertEquals(10, home.listView.getAdapter().getCount() - 1);
		assertTrue(titles(home.listView).startsWith("双人套餐,咖啡双人套餐,火锅四人餐,"));
		assertEquals("点击加载更多", footer(home).getText().toString());

		footer(home).performClick();
		// The footer shows its loading text at once; page two then adds 3 deals for 13 in all, and
		// the footer says there are no more.
		assertEquals("正在加载...", footer(home).getText().toString());
		Host.idleUntil(() -> home.cachedList.size() == 13);
		assertTrue(titles(home.listView).endsWith("美发套餐,月饼礼盒(快递到家),桌游畅玩,"));
		assertEquals("没有更多了", footer(home).getText().toString());

		long t = SystemClock.uptimeMillis();
		// A down, move, up drag of 190 pixels (y 10 to 200) pulls to refresh, which reloads page
		// one: the cache drops back to 10 and the load-more footer returns.
		home.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		home.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200, 0));
		home.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200, 0));
		Host.idleUntil(() -> home.cachedList.size() == 10);
		assertEquals("点击加载更多", footer(home).getText().toString());
	}

	@Test
	public void failedLoadMoreEndsLoadingAndCanBeRetried() {
		MainActivity home = home();
		Host.idleUntil(() -> home.listView.getAdapter().getCount() > 1);
		String url = System.getProperty("tuan.server");
		// Pointing tuan.server at an unreachable address makes the load-more request fail; the
		// footer must leave its loading text and offer loading again.
		System.setProperty("tuan.server", Host.UNREACHABLE);
		footer(home).performClick();
		Host.idleUntil(() -> !"正在加载...".equals(footer(home).getText().toString()));
		assertEquals("点击加载更多", footer(home).getText().toString());
		// With the address restored, the same footer tap loads the 3 remaining deals.
		System.setProperty("tuan.server", url);
		footer(home).performClick();
		Host.idleUntil(() -> home.cachedList.size() == 13);
	}

	@Test
	public void filterPicksReloadWithTheServersDeals() {
		MainActivity home = home();
		// Row 1 of the category tab picks 美食 and leaves 6 deals; row 1 of the city tab picks 北京
		// and drops 咖啡双人套餐, leaving 5; row 4 of the sort tab, 销量最高, reorders those 5. Each tab
		// button takes the picked label.
		pick(home, 0, 1);
		assertEquals("美食", ((Button) home.expandTabView.getChildAt(0)).getText().toString());
		assertEquals("双人套餐,咖啡双人套餐,火锅四人餐,烤鸭全席,下午茶套餐,自助晚餐,", titles(home.listView));
		pick(home, 1, 1);
		assertEquals("北京", ((Button) home.expandTabView.getChildAt(1)).getText().toString());
		assertEquals("双人套餐,火锅四人餐,烤鸭全席,下午茶套餐,自助晚餐,", titles(home.listView));
		pick(home, 2, 4);
		assertEquals("销量最高", ((Button) home.expandTabView.getChildAt(2)).getText().toString());
		assertEquals("烤鸭全席,自助晚餐,双人套餐,下午茶套餐,火锅四人餐,", titles(home.listView));
	}

	@Test
	public void aSortPickAfterASearchLoadsItsSecondPageWithTheSameQuery() {
		MainActivity home = home();
		home.findViewById(R.id.tuanSearchButton).performClick();
		DealSearchActivity search = Host.next(DealSearchActivity.class);
		((AutoCompleteTextView) search.findViewById(R.id.input_search)).setText("火锅");
		search.findViewById(R.id.txt_back_to1).performClick();
		// Searching 火锅 leaves a single deal; the sort pick that follows loads a full 10-deal page
		// with the footer visible, and the footer tap must fetch page two with that same query,
		// reaching 13.
		Host.idleUntil(() -> home.progressDialog == null && home.cachedList.size() == 1);
		pick(home, 2, 4);
		assertEquals(10, home.cachedList.size());
		assertEquals(View.VISIBLE, footer(home).getVisibility());
		footer(home).performClick();
		Host.idleUntil(() -> home.cachedList.size() == 13);
		assertTrue(titles(home.listView).endsWith("3D电影票,咖啡双人套餐,KTV欢唱三小时,美发套餐,"));
		assertEquals("没有更多了", footer(home).getText().toString());
	}

	@Test
	public void searchTypedOrPickedReloadsTheList() {
		MainActivity home = home();
		home.findViewById(R.id.tuanSearchButton).performClick();
		DealSearchActivity search = Host.next(DealSearchActivity.class);
		((AutoCompleteTextView) search.findViewById(R.id.input_search)).setText("火锅");
		search.findViewById(R.id.txt_back_to1).performClick();
		// The search screen finishes itself, and the home list reloads with the typed keyword,
		// matching one deal.
		assertTrue(search.isFinishing());
		Host.idleUntil(() -> home.progressDialog == null && home.cachedList.size() == 1);
		assertEquals("火锅四人餐,", titles(home.listView));

		home.findViewById(R.id.tuanSearchButton).performClick();
		DealSearchActivity again = Host.next(DealSearchActivity.class);
		GridView grid = again.findViewById(R.id.grid_search);
		// Tapping grid item 4 runs its preset search, which returns two movie deals.
		grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
		Host.idleUntil(() -> home.progressDialog == null && home.cachedList.size() == 2);
		assertEquals("电影票两张,3D电影票,", titles(home.listView));
	}

	@Test
	public void anOfflineSearchClosesItsProgress() {
		MainActivity home = home();
		home.findViewById(R.id.tuanSearchButton).performClick();
		DealSearchActivity search = Host.next(DealSearchActivity.class);
		// Connectivity is dropped only after the search screen opens, so the failure hits the
		// reload the search triggers.
		setOnline(false);
		((AutoCompleteTextView) search.findViewById(R.id.input_search)).setText("火锅");
		search.findViewById(R.id.txt_back_to1).performClick();
		// One main-looper idle is enough for the failure toast to show and for progressDialog to
		// be cleared.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("通信失败,请检查网络!", ShadowToast.getTextOfLatestToast());
		assertNull(home.progressDialog);
	}

	@Test
	public void tappingADealOpensItsDetail() {
		MainActivity home = home();
		Host.idleUntil(() -> home.listView.getAdapter().getCount() > 1);
		// Row 2 is the third deal on page one, so the detail screen gets tid "2" and loads the
		// title 火锅四人餐.
		home.listView.getAdapter().getView(2, null, home.listView).performClick();
		DealDetailActivity detail = Host.next(DealDetailActivity.class);
		assertEquals("2", detail.getIntent().getStringExtra("tid"));
		TextView title = detail.findViewById(R.id.txt_deal_title);
		Host.idleUntil(() -> title.getText().toString().endsWith("火锅四人餐"));
	}

	@Test
	public void offlineShowsErrorThenRetryLoadsOnce() {
		// Offline before any list has loaded, the home screen shows its error layout and the
		// network toast.
		setOnline(false);
		MainActivity home = home();
		assertEquals(View.VISIBLE, home.errorLayout.getVisibility());
		assertEquals("通信失败,请检查网络!", ShadowToast.getTextOfLatestToast());

		setOnline(true);
		// Back online, one tap on the error layout loads the first page, hides the layout and
		// builds the 3 filter tabs.
		home.errorLayout.performClick();
		Host.idleUntil(() -> home.cachedList != null && home.cachedList.size() == 10 && home.progressDialog == null);
		assertEquals(View.GONE, home.errorLayout.getVisibility());
		assertEquals(3, home.expandTabView.getChildCount());
	}

	@Test
	public void offlineShowsTheCachedList() {
		MainActivity online = home();
		Host.idleUntil(() -> online.listView.getAdapter().getCount() > 1);
		// The first home screen loaded online; a second one built offline shows that same list of
		// 10 instead of the error layout.
		setOnline(false);
		MainActivity home = home();
		assertEquals(View.VISIBLE, home.dataLayout.getVisibility());
		assertEquals(10, home.listView.getAdapter().getCount() - 1);
		assertTrue(titles(home.listView).startsWith("双人套餐,咖啡双人套餐,"));
		assertEquals(3, home.expandTabView.getChildCount());
	}

	@Test
	public void backClosesAnOpenPopupBeforeAskingToExit() {
		MainActivity home = home();
		Host.idleUntil(() -> home.cachedList != null && home.cachedList.size() > 0);
		// Reset so the null check below sees only toasts from the back presses.
		ShadowToast.reset();
		home.expandTabView.getChildAt(0).performClick();
		assertTrue(home.expandTabView.getChildAt(0).isSelected());
		// The first back press with a filter popup open only closes it (tab deselected, no toast);
		// the second press asks for one more press to exit.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(home.expandTabView.getChildAt(0).isSelected());
		assertNull(ShadowToast.getLatestToast());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
	}
}
