/*
 * Drives the deal map screen under Robolectric against the in-process TuanServer. GPS fixes are
 * fed through the shadow LocationManager, and the main looper is pumped with Host.idleUntil until
 * the overlays or toasts a test waits for appear. The server is shared by both tests and started
 * once per class. Each test starts with no stored position and the fine-location permission
 * granted, so the map is always opened before any fix is known.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.RouteOverlay;
import com.ralrano.android.helpers.AppConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tuan.server.TuanServer;

@RunWith(RobolectricTestRunner.class)
public class DealMapActivityTest {
	/**
	 * Static because the class-level hooks start and stop it, so every test in the class talks to
	 * the same instance.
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
	public void noFixYet() {
		// Clears any position a previous test stored, so each test begins before the first fix
		// arrives.
		AppConfig.latitude = "";
		AppConfig.longitude = "";
		// Granted before any screen opens, so the map's location requests reach the shadow
		// LocationManager that fix() feeds.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/** The map of deal 1's shop (116.42 E, 39.94 N), opened from the detail screen's map row. */
	private static DealMapActivity openMap() {
		// Clicking the map row makes the detail screen start the map activity, which Host.next
		// then creates and resumes from the recorded intent.
		DealDetailActivity detail = DealDetailActivityTest.open("1", "");
		detail.findViewById(R.id.layout_map).performClick();
		return Host.next(DealMapActivity.class);
	}

	private static void fix(double latitude, double longitude) {
		// Stamped with the current time and delivered through simulateLocation to the listeners
		// the app registered with the shadow location service.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);
	}

	@Test
	public void showsTheShopAndDrawsTheRouteFromTheFix() {
		DealMapActivity map = openMap();
		// The shop's position is held in micro-degrees: 39.94 × 1,000,000 = 39940000 and 116.42 ×
		// 1,000,000 = 116420000.
		assertEquals(39940000, map.latE6);
		assertEquals(116420000, map.lngE6);
		fix(39.90, 116.40);
		// The test looks for the item overlay only after the fix has been simulated.
		Host.idleUntil(() -> map.mapView.getOverlays().stream().anyMatch(o -> o instanceof DealMapItemOverlay));
		map.findViewById(R.id.button_route).performClick();
		// After the route is drawn, the route is the only overlay left and the item overlay is
		// gone.
		Host.idleUntil(() -> map.mapView.getOverlays().size() == 1 && map.mapView.getOverlays().get(0) instanceof RouteOverlay);
	}

	@Test
	public void routeWaitsForAFixAndReportsNoRoute() {
		DealMapActivity map = openMap();
		map.findViewById(R.id.button_route).performClick();
		// With no fix yet, the route button only shows a please-wait toast and draws nothing.
		assertEquals("正在定位,请稍后再试", ShadowToast.getTextOfLatestToast());
		// a fix outside the map's coverage: no driving route reaches the shop
		fix(51.50, -0.12);
		// The stored latitude is the string form of the fix, 51.50 printed as "51.5". Waiting for
		// it ensures the fix was taken in before the button is pressed again.
		Host.idleUntil(() -> "51.5".equals(AppConfig.latitude));
		map.findViewById(R.id.button_route).performClick();
		Host.idleUntil(() -> "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
		// The no-result toast comes without any route overlay being added.
		assertTrue(map.mapView.getOverlays().stream().noneMatch(o -> o instanceof RouteOverlay));
	}
}
