package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part in tests: runs the main looper and starts the activities the app asks for. */
public final class Host {
	/** A server address on this machine that answers nothing, for the app's failed-request paths. */
	public static final String UNREACHABLE = "http://127.0.0.1:1/servicesapp.php";

	private Host() {
	}

	/** Runs the main looper until the condition holds, waiting for background work at most ten seconds. */
	public static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting on the main looper");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The next activity the app started, which must be of the given class, created and resumed. */
	public static <T extends Activity> T next(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The text of the TextView with the given id on a screen or in a row. */
	public static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric's TabHost starts no activity: the host creates the current tab's activity from the tab's intent
	 * and shows its window in the tab's content, as a device does.
	 */
	static Activity tab(TabActivity tabs) {
		Intent intent = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		Activity activity;
		try {
			activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).create().start().postCreate(null).resume().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		android.view.ViewGroup content = tabs.findViewById(android.R.id.tabcontent);
		content.removeAllViews();
		content.addView(activity.getWindow().getDecorView());
		return activity;
	}
}
