/*
 * Tests OrderActivity, the buy form, against one TuanServer that the whole class shares, so orders
 * from earlier tests stay in its tables and counts are compared before and after. open() signs in
 * user 1 through the loginInfo preferences and passes the deal fetched with TuanApi.getTuan as the
 * intent extra. It then waits until the form has loaded its order data and dropped its progress
 * dialog. Tests tap the quantity controls, check the address and express radio groups and submit.
 * They then compare the form's fields, the toasts and the stored order row.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorrelia.android.api.TuanApi;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tuan.server.TuanServer;

/** Buying a deal: the order form that the deal page's buy button opens for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
	static TuanServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = TuanServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** The form for deal tid as DealDetailActivity opens it, with demo (uid 1) signed in, once the server answered. */
	static OrderActivity open(String tid) {
		// commit writes the preferences at once and before the activity is built, so the form
		// finds uid 1 when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", Context.MODE_PRIVATE).edit()
				.putString("uid", "1").putString("username", "demo").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
				.putExtra("tuanDetaildata", TuanApi.getTuan(tid));
		OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
		// Both conditions are needed: the order data arrives first, and the progress dialog is
		// cleared after it.
		Host.idleUntil(() -> order.orderData != null && order.progressDialog == null);
		return order;
	}

	/**
	 * Checks the radio at a child index, so index 0 is the first option; every child picked this
	 * way must be a RadioButton.
	 */
	static void check(RadioGroup group, int index) {
		((RadioButton) group.getChildAt(index)).setChecked(true);
	}

	@Test
	public void deliveredDealWithQuantityAddressAndExpressBecomesAnOrder() throws Exception {
		OrderActivity order = open("11");
		// 120.00 is deal 11's price at quantity 1, and 13800138000 is the phone number prefilled
		// for user 1.
		assertEquals("120.00", order.countText.getText().toString());
		assertEquals("13800138000", order.nameInput.getText().toString());
		// A tap on tuanPriceText raises the quantity and a tap on tuanNameText lowers it: 1 → 2 →
		// 3 → 2. The subtotal is then 2 × 120.00 = 240.00.
		order.findViewById(R.id.tuanPriceText).performClick();
		order.findViewById(R.id.tuanPriceText).performClick();
		order.findViewById(R.id.tuanNameText).performClick();
		assertEquals("2", order.remarkInput.getText().toString());
		assertEquals("240.00", order.priceText.getText().toString());
		check(order.addressGroup, 0);
		check(order.expressGroup, 1);
		order.findViewById(R.id.submitButton).performClick();
		Host.idleUntil(() -> order.progressDialog == null);
		ConfirmOrderActivity confirm = Host.next(ConfirmOrderActivity.class);
		// The last row of the orders table is taken as the order just placed; the orderid check
		// against the confirm screen confirms this.
		JSONObject stored = server.table("orders").get(server.table("orders").size() - 1);
		assertEquals(confirm.orderData.getOrderId(), stored.getString("orderid"));
		assertEquals("2", stored.getString("buynum"));
		assertEquals("1", stored.getString("addressid"));
		assertEquals("2", stored.getString("expressid"));
		// 260.00 is 20.00 above the 240.00 subtotal; the stored total must include that extra once
		// express option index 1 (expressid 2) is checked.
		assertEquals("260.00", stored.getString("totalmoney"));
	}

	@Test
	public void quantityStaysWithinOneToNinetyNineAndBadInputIsRefused() {
		OrderActivity order = open("11");
		int orders = server.table("orders").size();
		// Lowering at quantity 1 keeps it at 1, the floor.
		order.findViewById(R.id.tuanNameText).performClick();
		assertEquals("1", order.remarkInput.getText().toString());
		// A typed 150 is clamped to 99 as the text is set, and a further raise stays at 99. The
		// subtotal is then 99 × 120.00 = 11880.00.
		order.remarkInput.setText("150");
		assertEquals("99", order.remarkInput.getText().toString());
		order.findViewById(R.id.tuanPriceText).performClick();
		assertEquals("99", order.remarkInput.getText().toString());
		assertEquals("11880.00", order.priceText.getText().toString());

		check(order.addressGroup, 0);
		order.findViewById(R.id.submitButton).performClick();
		// An address is picked but no express option, so the submit is refused with a toast.
		assertEquals("请确认配送方式!", ShadowToast.getTextOfLatestToast());
		check(order.expressGroup, 0);
		// Express is now picked, but the phone number fails the format check. Neither refusal
		// leaves a progress dialog or adds an order, as the last two assertions check.
		order.nameInput.setText("12345678901");
		order.findViewById(R.id.submitButton).performClick();
		assertEquals("手机号码格式有误，请重新输入!", ShadowToast.getTextOfLatestToast());
		assertNull(order.progressDialog);
		assertEquals(orders, server.table("orders").size());
	}

	@Test
	public void aDecimalPriceTimesTheQuantityShowsAsMoney() throws Exception {
		// Index 11 of the deals table is deal tid 12. With price 19.90 and two raises the quantity
		// is 3, and 3 × 19.90 must show as 59.70 with two decimals.
		server.table("deals").get(11).put("nowprice", "19.90");
		OrderActivity order = open("12");
		order.findViewById(R.id.tuanPriceText).performClick();
		order.findViewById(R.id.tuanPriceText).performClick();
		assertEquals("59.70", order.priceText.getText().toString());
	}

	@Test
	public void aSubmitThatFailsSaysSoAndTheFormStaysUsable() {
		OrderActivity order = open("1");
		// The app's requests follow the tuan.server system property, so pointing it at
		// Host.UNREACHABLE makes the submit fail. The finally block restores it so that later
		// tests on the shared server still reach it.
		String url = System.getProperty("tuan.server");
		System.setProperty("tuan.server", Host.UNREACHABLE);
		try {
			order.findViewById(R.id.submitButton).performClick();
			Host.idleUntil(() -> order.progressDialog == null);
		} finally {
			System.setProperty("tuan.server", url);
		}
		assertEquals("通信失败,请检查网络!", ShadowToast.getTextOfLatestToast());
		// After the failure the quantity still responds: one raise from 1 gives 2.
		order.findViewById(R.id.tuanPriceText).performClick();
		assertEquals("2", order.remarkInput.getText().toString());
	}
}
