/*
 * Checks the app's start sequence against a local server that is started before each test and
 * stopped after it. The sequence is splash, then the guide on the first launch only, then the tab
 * shell and the home tab's deal list. Both tests open through the splash helper, which fixes when
 * the splash hands over in main-looper time.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tuan.server.TuanServer;

/** Issue 6's start: splash, guide on the first run only, tab shell, home tab listing the server's deals. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private TuanServer server;

	@Before
	public void startServer() throws Exception {
		server = TuanServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * After 1900 ms of main-looper time nothing may have been started, and after 100 ms more the
	 * splash must be finishing. So the next activity starts after 1.9 s and no later than 2 s.
	 */
	private static XyzdTuanPrjActivity splash() {
		XyzdTuanPrjActivity splash = Robolectric.buildActivity(XyzdTuanPrjActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		return splash;
	}

	@Test
	public void firstRunGoesThroughTheGuideToTheHomeDeals() throws Exception {
		splash();
		GuideActivity guide = Host.next(GuideActivity.class);
		// The popup must be showing before the third page's button is clicked. The click must
		// finish the guide and start the tabs.
		Host.idleUntil(() -> guide.popup.isShowing());
		((View) guide.pages.get(2)).findViewById(R.id.guilde_three_tv).performClick();
		assertTrue(guide.isFinishing());
		MenuTabActivity tabs = Host.next(MenuTabActivity.class);
		((RadioButton) tabs.findViewById(R.id.tabBtnHome)).setChecked(true);
		// Checking the home radio button must switch the tab host to the tab tagged iHome, whose
		// activity is then the home MainActivity.
		assertEquals("iHome", tabs.getTabHost().getCurrentTabTag());
		MainActivity home = (MainActivity) Host.tab(tabs);
		Host.idleUntil(() -> home.adapter.getCount() > 0);
		// Exactly 10 rows are expected, and row 0 must show the subject of the server's first
		// deal.
		assertEquals(10, home.adapter.getCount());
		View row = home.adapter.getView(0, null, home.listView);
		assertEquals(server.table("deals").get(0).getString("subject"),
				((TextView) row.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void laterRunGoesStraightToTheTabs() {
		splash();
		Host.next(GuideActivity.class);
		// The first launch above only reached the guide and never finished it, yet the second
		// launch must skip the guide. So the first-run mark has to be recorded before or while the
		// guide opens, not when it is left.
		splash();
		Host.next(MenuTabActivity.class);
	}
}
