/*
 * Drives PullDownActivity, a deal list with three filter tabs, through Robolectric. The filters
 * live in static AppGlobals fields, so open() clears them before it builds the screen. pick()
 * opens a tab's popup list, taps one row and waits until the screen replaces its list adapter,
 * which marks a finished reload. Two tests start their own TuanServer and stop it in finally. The
 * third points tuan.server at an unreachable address to check that a failed load ends the progress
 * dialog.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrano.android.helpers.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tuan.server.TuanServer;

@RunWith(RobolectricTestRunner.class)
public class PullDownActivityTest {
	/**
	 * Joins each row's title with a comma after it, so the expected strings end with a comma, as
	 * in "咖啡双人套餐,".
	 */
	private static String titles(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			s.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title_textview)).getText()).append(',');
		}
		return s.toString();
	}

	/** Opens filter tab i, taps row r of its popup list and waits for the list the pick loads. */
	private static void pick(PullDownActivity screen, int tab, int row) {
		// The adapter is compared by identity, so the wait ends when a new adapter is set, not
		// when the old one's contents change.
		Object before = screen.listAdapter;
		screen.expandTabView.getChildAt(tab).performClick();
		// The popup's list is looked up inside the tab's view by a fixed id.
		ListView list = (ListView) ((View) screen.tabViews.get(tab)).findViewById(0x7f0601c4);
		list.getAdapter().getView(row, null, list).performClick();
		Host.idleUntil(() -> screen.listAdapter != before);
	}

	/** Starts the screen with no filter picked and waits for its first list and filter tabs. */
	private static PullDownActivity open() {
		// Static filter state lasts across tests in the same JVM, so clearing it keeps an earlier
		// pick from filtering the first list.
		AppGlobals.cityId = AppGlobals.categoryId = AppGlobals.sortValue = "";
		PullDownActivity screen = Robolectric.buildActivity(PullDownActivity.class).setup().get();
		// Waits for both the first adapter and all three tab buttons.
		Host.idleUntil(() -> screen.listAdapter != null && screen.expandTabView != null
				&& screen.expandTabView.getChildCount() == 3);
		return screen;
	}

	@Test
	public void listFiltersAndOpensADeal() throws Exception {
		TuanServer server = TuanServer.start();
		try {
			PullDownActivity screen = open();
			assertEquals(10, screen.listView.getAdapter().getCount());
			assertEquals("双人套餐", ((TextView) screen.listView.getAdapter().getView(0, null, screen.listView)
					.findViewById(R.id.title_textview)).getText().toString());

			// Picks sort row 4, then category row 1, then city row 2; each tab button takes the
			// picked label. The list narrows to six titles after the category pick and to one
			// after the city pick.
			pick(screen, 2, 4);
			assertEquals("销量最高", ((Button) screen.expandTabView.getChildAt(2)).getText().toString());
			pick(screen, 0, 1);
			assertEquals("美食", ((Button) screen.expandTabView.getChildAt(0)).getText().toString());
			assertEquals("烤鸭全席,自助晚餐,双人套餐,下午茶套餐,火锅四人餐,咖啡双人套餐,", titles(screen.listView));
			pick(screen, 1, 2);
			assertEquals("上海", ((Button) screen.expandTabView.getChildAt(1)).getText().toString());
			assertEquals("咖啡双人套餐,", titles(screen.listView));

			// The screen fetches the deal into tuanData before opening DealDetailActivity; the
			// remaining row is deal 13.
			screen.listView.performItemClick(screen.listView.getAdapter().getView(0, null, screen.listView), 0, 0);
			Host.idleUntil(() -> screen.tuanData != null);
			DealDetailActivity detail = Host.next(DealDetailActivity.class);
			assertEquals("13", detail.getIntent().getStringExtra("tid"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void anUnreachableServerEndsTheProgress() {
		System.setProperty("tuan.server", Host.UNREACHABLE);
		PullDownActivity screen = Robolectric.buildActivity(PullDownActivity.class).setup().get();
		// Waits for the list task to finish rather than for a dialog change, and then the progress
		// dialog must be gone.
		Host.idleUntil(() -> screen.listTask.getStatus() == AsyncTask.Status.FINISHED);
		assertNull(screen.progressDialog);
	}

	@Test
	public void aFailedReloadKeepsTheShownRowsOpeningTheirDeals() throws Exception {
		TuanServer server = TuanServer.start();
		try {
			PullDownActivity screen = open();
			String url = System.getProperty("tuan.server");
			System.setProperty("tuan.server", Host.UNREACHABLE);
			// The reload that this sort pick starts fails, and the rows loaded before it stay in
			// place.
			screen.expandTabView.getChildAt(2).performClick();
			ListView list = (ListView) ((View) screen.tabViews.get(2)).findViewById(0x7f0601c4);
			list.getAdapter().getView(4, null, list).performClick();
			Host.idleUntil(() -> screen.listTask.getStatus() == AsyncTask.Status.FINISHED);
			System.setProperty("tuan.server", url);
			// Row 0 is still the unfiltered first row, deal 1. The server URL is restored first so
			// that the deal fetch succeeds.
			screen.listView.performItemClick(screen.listView.getAdapter().getView(0, null, screen.listView), 0, 0);
			Host.idleUntil(() -> screen.tuanData != null);
			assertEquals("1", Host.next(DealDetailActivity.class).getIntent().getStringExtra("tid"));
		} finally {
			server.stop();
		}
	}
}
