/*
 * Runs the app from its launcher in Robolectric against an in-process TuanServer and passes the
 * splash, guide and tab screens the way a user would. It then prints the home tab's deals and
 * renders the window to target/screen.png. Every screen after the first is built from the intent
 * the previous one started, and the server runs for the whole walk.
 */
package com.velnovex.android;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tuan.server.TuanServer;

/**
 * The start command (README): runs the launcher in Robolectric against the in-process server, passes the splash
 * and the guide as a user would, prints what the home tab shows and writes target/screen.png.
 * Not part of the normal test run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		TuanServer server = TuanServer.start();
		try {
			// setup creates, starts and resumes the launcher; only its effect of starting the next
			// screen is used.
			Robolectric.buildActivity(XyzdTuanPrjActivity.class).setup();
			// Advances the main looper two seconds, after which the guide is expected to have been
			// started.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
			GuideActivity guide = Host.next(GuideActivity.class);
			// The guide's popup must be showing before its pages are used.
			Host.idleUntil(() -> guide.popup.isShowing());
			((View) guide.pages.get(2)).findViewById(R.id.guilde_three_tv).performClick();
			// Clicking the text on the third guide page (index 2) starts the tab screen.
			MenuTabActivity tabs = Host.next(MenuTabActivity.class);
			((RadioButton) tabs.findViewById(R.id.tabBtnHome)).setChecked(true);
			// Host.tab builds the current tab's activity by hand and puts its window into the tab
			// content.
			MainActivity home = (MainActivity) Host.tab(tabs);
			// Waits until home has cached at least one deal from the server.
			Host.idleUntil(() -> home.cachedList != null && home.cachedList.size() > 0);
			System.out.println("activity: " + tabs.getClass().getSimpleName() + ", tab: "
					+ tabs.getTabHost().getCurrentTabTag() + " (" + home.getClass().getSimpleName() + ")");
			for (int i = 0; i < home.cachedList.size(); i++) {
				System.out.println("deal: " + ((com.ralrano.bean.Deal) home.cachedList.get(i)).getTitle());
			}
			View root = tabs.getWindow().getDecorView();
			// Measured and laid out at exactly 480×800 so the drawing fills the bitmap of the same
			// size.
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
			Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// The path is relative to the working directory, so the target folder must exist
			// there.
			try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screen: target/screen.png");
		} finally {
			server.stop();
		}
	}
}
