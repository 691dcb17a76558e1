/*
 * Tests OrderListActivity in its coupon and order-status modes, against a fresh TuanServer per
 * test in which user index 0's credit is raised so every pay() goes through. Orders are created
 * directly through TuanApi with place() and pay(). open() then builds the list with uid and type
 * extras and waits for its first adapter. Helpers read rows by asking the active adapter
 * (orderAdapter if set, else couponAdapter) for a view, drive the load-more footer and simulate a
 * pull-down. position() maps an order id to its index in listItems. NATIVE graphics mode gives the
 * QR bitmap real pixels that can be decoded.
 */
package com.velnovex.android;

import static com.velnovex.android.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorrelia.android.api.TuanApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tuan.server.TuanServer;

/**
 * My coupons and my orders by status (OrderListActivity as the account page opens it): pages, refresh, the offline
 * coupon cache, opening the deal, closing, paying and rating from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderListActivityTest {
	static TuanServer server;

	/** A fresh server for each test: the lists show ten rows a page, so one test's rows would push another's off. */
	@Before
	public void startServer() throws Exception {
		server = TuanServer.start();
		// A balance of 10000.00 covers every pay() any single test makes.
		server.table("users").get(0).put("credit", "10000.00");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** An unpaid order of demo (uid 1) placed as OrderTask places it; its id. */
	static String place(String tid, String buynum) {
		// Only the order id is kept, since tests look the order up again by id; the order stays
		// unpaid until pay() runs.
		return TuanApi.getTuanBuyByTid(tid, "1", "demo", "", buynum, "13800138000", "", "1", "", "", "").getOrderId();
	}

	static String pay(String orderid) {
		// The returned record is discarded and the id passed through, so calls nest as
		// pay(place(...)).
		TuanApi.setTuanPayByOrderid(orderid, "1", "", "");
		return orderid;
	}

	/** The list as MyAccountClickListener opens it, once the first page is shown. */
	static OrderListActivity open(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
				.putExtra("uid", "1").putExtra("type", type);
		OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
		// The adapter is set only when the first page arrives, so a non-null adapter marks the end
		// of the initial load.
		Host.idleUntil(() -> list.listView.getAdapter() != null);
		return list;
	}

	/** The row the list shows at a position. */
	static View row(OrderListActivity list, int position) {
		// Passing a null convertView inflates a new view on each call, so the row reflects the
		// adapter's current data and not a recycled view.
		return adapter(list).getView(position, null, list.listView);
	}

	static BaseAdapter adapter(OrderListActivity list) {
		// The order types fill orderAdapter and the coupon type does not, so whichever one is
		// non-null holds the list's content.
		return list.orderAdapter != null ? list.orderAdapter : list.couponAdapter;
	}

	/** The order ids the list shows, of those given. */
	static List<String> shown(OrderListActivity list, String... ids) {
		// Keeps the list's order and drops any id not among those given, so other orders the test
		// placed do not affect the comparison.
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < adapter(list).getCount(); i++) {
			String id = text(row(list, i), R.id.TContent);
			if (Arrays.asList(ids).contains(id)) {
				shown.add(id);
			}
		}
		return shown;
	}

	/** The load-more footer under the rows. */
	static TextView footer(OrderListActivity list) {
		// The footer is the last item of the ListView's own adapter, which counts one more item
		// than the content adapter. Its first child is the text label.
		return (TextView) ((ViewGroup) list.listView.getAdapter().getView(list.listView.getAdapter().getCount() - 1, null,
				list.listView)).getChildAt(0);
	}

	/** Taps the footer and waits until the page is in. */
	static void more(OrderListActivity list) {
		footer(list).performClick();
		// Waits until the label leaves its loading text, whether it then offers more or says there
		// are none.
		Host.idleUntil(() -> !"正在加载...".equals(footer(list).getText().toString()));
	}

	/** Pulls the list down from its top and lets go. */
	static void pull(OrderListActivity list) {
		// All three events share one timestamp. The down at y 10 and the move to y 200 make a
		// 190-pixel drag from near the top, and the up releases it.
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			list.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 200, 0));
		}
	}

	static int position(OrderListActivity list, String orderid) {
		for (int i = 0; i < list.listItems.size(); i++) {
			if (list.listItems.get(i).getOrderId().equals(orderid)) {
				return i;
			}
		}
		// Failing here names the missing id, instead of leaving an index error to surface later.
		throw new AssertionError("order not shown: " + orderid);
	}

	@Test
	public void unusedCouponsShowTheirNumberAsQrCode() throws Exception {
		String orderid = pay(place("3", "1"));
		// Paying creates a coupon. The table's last row is taken as that coupon, and the orderid
		// check confirms it.
		JSONObject coupon = server.table("coupons").get(server.table("coupons").size() - 1);
		assertEquals(orderid, coupon.getString("orderid"));
		OrderListActivity list = open("nouse");
		int position = 0;
		// Searches couponItems for that number; a number that is absent runs past the end and
		// throws.
		while (!list.couponItems.get(position).getCouponNumber().equals(coupon.getString("number"))) {
			position++;
		}
		View row = row(list, position);
		assertEquals("烤鸭全席", text(row, R.id.couponlContent));
		assertEquals(coupon.getString("number"), text(row, R.id.couponlNameT));
		assertEquals(coupon.getString("password"), text(row, R.id.couponlNumT));
		Bitmap qr = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.barcodeView)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			// Transparent pixels are 0, which the luminance source reads as black. Replacing them
			// with opaque white gives the decoder dark modules on a light background.
			pixels[i] = pixels[i] == 0 ? 0xffffffff : pixels[i];
		}
		assertEquals(coupon.getString("number"), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
	}

	@Test
	public void ordersAreListedByStatus() throws Exception {
		// Three orders in three states: left unpaid, paid, and paid and then set to status 3 in
		// the server table.
		String unpaid = place("2", "1");
		String refundable = pay(place("1", "1"));
		String refunded = pay(place("2", "1"));
		server.table("orders").stream().filter(o -> o.optString("orderid").equals(refunded)).findFirst().get().put("status", "3");
		OrderListActivity nopay = open("nopay");
		// nopay lists only the unpaid order, ok and notui both list only the paid one, and tui
		// lists only the status-3 one. The pay button shows for the unpaid row and is gone for the
		// status-3 row.
		assertEquals(Arrays.asList(unpaid), shown(nopay, unpaid, refundable, refunded));
		assertEquals(View.VISIBLE, row(nopay, position(nopay, unpaid)).findViewById(R.id.payBtn).getVisibility());
		assertEquals(Arrays.asList(refundable), shown(open("ok"), unpaid, refundable, refunded));
		assertEquals(Arrays.asList(refundable), shown(open("notui"), unpaid, refundable, refunded));
		OrderListActivity tui = open("tui");
		assertEquals(Arrays.asList(refunded), shown(tui, unpaid, refundable, refunded));
		assertEquals(View.GONE, row(tui, position(tui, refunded)).findViewById(R.id.payBtn).getVisibility());
	}

	@Test
	public void longPressClosesAnUnpaidOrder() throws Exception {
		String orderid = place("4", "1");
		OrderListActivity list = open("nopay");
		// The long press goes to the row's infoarea child, not to the row itself.
		row(list, position(list, orderid)).findViewById(R.id.infoarea).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
		// The closed order leaves the shown list, and its stored status becomes 2.
		assertEquals(Arrays.asList(), shown(list, orderid));
		assertEquals("2", server.table("orders").stream().filter(o -> o.optString("orderid").equals(orderid))
				.findFirst().get().getString("status"));
	}

	@Test
	public void payingAnUnpaidOrderFromTheListOpensItsConfirmation() {
		String orderid = place("5", "2");
		OrderListActivity list = open("nopay");
		row(list, position(list, orderid)).findViewById(R.id.payBtn).performClick();
		// Peeking leaves the intent queued, so Host.next can still take it.
		Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		ConfirmOrderActivity confirm = Host.next(ConfirmOrderActivity.class);
		assertEquals(orderid, text(confirm.getWindow().getDecorView(), R.id.orderNoText));
		// The total for the two units of deal 5 placed above.
		assertEquals("176.00", text(confirm.getWindow().getDecorView(), R.id.totalText));
		assertFalse(confirm.isFinishing());
	}

	@Test
	public void aPayRequestThatFailsOpensNothing() {
		String orderid = place("5", "1");
		OrderListActivity list = open("nopay");
		String url = System.getProperty("tuan.server");
		// The same tuan.server swap as in the other tests, restored in finally so that the @After
		// stop and later tests are unaffected.
		System.setProperty("tuan.server", Host.UNREACHABLE);
		try {
			row(list, position(list, orderid)).findViewById(R.id.payBtn).performClick();
			Host.idleUntil(() -> list.progressDialog == null);
		} finally {
			System.setProperty("tuan.server", url);
		}
		// A null next intent shows that no screen opened after the failed request.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void footerLoadsTheNextPageAndPullingShowsTheFirstAgain() {
		// Eleven unpaid orders of deal 7 fill nopay. The paid 11-unit order of deal 8 must yield
		// eleven coupons in nouse, as the counts below require.
		for (int i = 0; i < 11; i++) {
			place("7", "1");
		}
		pay(place("8", "11"));
		for (String type : new String[] { "nopay", "nouse" }) {
			OrderListActivity list = open(type);
			// Pages hold ten rows: 10 show first, one more after the footer tap, and then the
			// footer reports that there are no more.
			assertEquals(10, adapter(list).getCount());
			assertEquals("点击加载更多", footer(list).getText().toString());
			more(list);
			assertEquals(11, adapter(list).getCount());
			assertEquals("没有更多了", footer(list).getText().toString());
			// A new unpaid order is placed after loading. The pull reloads from page one, so the
			// count drops back to 10, and in nopay the newest order comes first.
			String newest = place("9", "1");
			pull(list);
			Host.idleUntil(() -> footer(list).getText().toString().equals("点击加载更多"));
			assertEquals(10, adapter(list).getCount());
			if (type.equals("nopay")) {
				assertEquals(newest, text(row(list, 0), R.id.TContent));
			}
		}
	}

	@Test
	public void withoutNetworkTheCouponsShowFromTheCache() {
		// Eleven paid units give eleven coupons over two pages. Loading both pages online lets the
		// offline list show both.
		pay(place("2", "11"));
		OrderListActivity online = open("nouse");
		more(online);
		String url = System.getProperty("tuan.server");
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo info = network.getActiveNetworkInfo();
		System.setProperty("tuan.server", Host.UNREACHABLE);
		// With no active network and an unreachable server, the activity must fall back to its
		// coupon cache. The finally block restores both.
		shadowOf(network).setActiveNetworkInfo(null);
		try {
			OrderListActivity offline = open("nouse");
			assertEquals("示例券 (离线)", offline.titleView.getText().toString());
			assertEquals(10, adapter(offline).getCount());
			assertEquals(online.couponItems.get(0).getCouponNumber(), text(row(offline, 0), R.id.couponlNameT));
			more(offline);
			// Row 10 is on the second page; matching its online number and password shows that the
			// cache kept that page too.
			assertEquals(online.couponItems.get(10).getCouponNumber(), text(row(offline, 10), R.id.couponlNameT));
			assertEquals(online.couponItems.get(10).getCouponPassword(), text(row(offline, 10), R.id.couponlNumT));
			// A pull while offline switches the title to a different offline label.
			pull(offline);
			assertEquals("示例团券 (离线)", offline.titleView.getText().toString());
		} finally {
			System.setProperty("tuan.server", url);
			shadowOf(network).setActiveNetworkInfo(info);
		}
	}

	@Test
	public void tappingAnOrderOrACouponOpensItsDeal() {
		pay(place("4", "1"));
		for (String type : new String[] { "ok", "nouse" }) {
			OrderListActivity list = open(type);
			// Row 0 is opened in each list. Its tid is read afterwards from that list's items, so
			// the check holds whichever row comes first.
			row(list, 0).performClick();
			DealDetailActivity deal = Host.next(DealDetailActivity.class);
			// The deal page hides its loading bar once its data has arrived.
			Host.idleUntil(() -> deal.loadingBar.getVisibility() == View.GONE);
			String tid = type.equals("ok") ? list.listItems.get(0).getTid() : list.couponItems.get(0).getTid();
			// The deals table is indexed by tid minus 1.
			assertEquals(server.table("deals").get(Integer.parseInt(tid) - 1).optString("showtitle"),
					text(deal.getWindow().getDecorView(), R.id.txt_deal_title));
		}
	}

	@Test
	public void aPaidOrderOffersItsRateScreen() {
		String orderid = pay(place("6", "1"));
		OrderListActivity list = open("ok");
		TextView button = row(list, position(list, orderid)).findViewById(R.id.payBtn);
		// For a paid order the payBtn shows the rate label. Tapping it opens DealRateActivity for
		// deal 6 with uid 1.
		assertEquals("评价", button.getText().toString());
		button.performClick();
		Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		DealRateActivity rate = Host.next(DealRateActivity.class);
		assertEquals("仅售25元,洗车一次", text(rate.getWindow().getDecorView(), R.id.txt_rate_deal_price));
		assertEquals("1", rate.uid);
	}
}
