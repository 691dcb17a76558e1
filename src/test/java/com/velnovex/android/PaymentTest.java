/*
 * Tests the payment screens against one TuanServer for the whole class, so orders pile up and
 * stored() scans the orders table for a given id. Each test places an unpaid order of deal 1
 * through TuanApi and builds ConfirmOrderActivity with the order, uid and username extras. It then
 * picks a payment method with the radio buttons and taps the pay button. Results are read from
 * started intents, toasts, dialogs and the order's stored status, which the tests expect to stay
 * "0" unless a payment went through.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrelia.android.api.TuanApi;
import com.ralrano.bean.OrderRecord;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import tuan.server.TuanServer;

/** Paying an order: ConfirmOrderActivity (credit, Alipay client, web), WebAlipayActivity and PaySuccessActivity. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	static TuanServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = TuanServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** An unpaid order of deal 1 placed as OrderTask places it (buysubmit "1"). */
	static OrderRecord place(String uid, String username) {
		// Deal 1 at quantity 1 with a fixed phone number. The user varies so that the credit test
		// can place an order for a user whose balance does not cover it.
		return TuanApi.getTuanBuyByTid("1", uid, username, "", "1", "13700000000", "", "1", "", "", "");
	}

	/** ConfirmOrderActivity with the extras OrderHandler sends after the order was placed. */
	static ConfirmOrderActivity confirm(OrderRecord order, String uid, String username) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
				.putExtra("orderdata", order).putExtra("username", username).putExtra("uid", uid);
		return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
	}

	static ShadowApplication app() {
		// getNextStartedActivity takes an intent off this queue while peekNextStartedActivity
		// leaves it there, so the waits peek and Host.next can still take the intent.
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	static JSONObject stored(String orderid) throws Exception {
		for (JSONObject o : server.table("orders")) {
			if (o.getString("orderid").equals(orderid)) {
				return o;
			}
		}
		throw new AssertionError("no order " + orderid);
	}

	@Test
	public void creditPaysWhenTheBalanceCoversItAndIsRefusedOtherwise() throws Exception {
		OrderRecord order = place("1", "demo");
		ConfirmOrderActivity screen = confirm(order, "1", "demo");
		// The balance is read after the order is placed and before it is paid, so the check below
		// compares exactly one charge.
		double credit = Double.parseDouble(server.table("users").get(0).getString("credit"));
		// Deal 1 at quantity 1 totals 38.00.
		assertEquals("38.00", ((TextView) screen.findViewById(R.id.totalText)).getText().toString());
		// No method radio is touched here, and the test expects a credit payment.
		screen.findViewById(R.id.confirm_pay_btn).performClick();
		Host.idleUntil(() -> app().peekNextStartedActivity() != null);
		PaySuccessActivity success = Host.next(PaySuccessActivity.class);
		assertEquals(order.getOrderId(), ((TextView) success.findViewById(R.id.orderNoText)).getText().toString());
		assertEquals("双人套餐", ((TextView) success.findViewById(R.id.productText)).getText().toString());
		assertEquals("1", stored(order.getOrderId()).getString("status"));
		// Credit minus 38, compared within 0.001 because the balance is parsed as a double.
		assertEquals(credit - 38, Double.parseDouble(server.table("users").get(0).getString("credit")), 0.001);

		// The test expects user 3's balance not to cover the 38.00 total.
		OrderRecord poor = place("3", "poor");
		ConfirmOrderActivity refused = confirm(poor, "3", "poor");
		refused.findViewById(R.id.confirm_pay_btn).performClick();
		// Waits both for the progress dialog to be cleared and for a toast.
		Host.idleUntil(() -> refused.progressDialog == null && ShadowToast.getLatestToast() != null);
		assertEquals("余额不足,请选择其他支付方式", ShadowToast.getTextOfLatestToast());
		assertEquals("0", stored(poor.getOrderId()).getString("status"));
		// A null intent shows that no success screen was opened.
		assertNull(app().getNextStartedActivity());
	}

	@Test
	public void alipayClientStopsAtTheMissingPartnerConfiguration() throws Exception {
		OrderRecord order = place("1", "demo");
		ConfirmOrderActivity screen = confirm(order, "1", "demo");
		((RadioButton) screen.findViewById(R.id.radio_alipay)).setChecked(true);
		((RadioButton) screen.findViewById(R.id.radio_online)).setChecked(true);
		// Alipay together with online picks the client path, which ends in a dialog about missing
		// partner or seller configuration and leaves the order unpaid.
		screen.findViewById(R.id.confirm_pay_btn).performClick();
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// startsWith is used because only the start of the message is fixed.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("缺少partner或者seller"));
		assertEquals("0", stored(order.getOrderId()).getString("status"));
	}

	@Test
	public void webPayShowsTheServersPayPageAndLeavingItUnpaidSaysSo() throws Exception {
		OrderRecord order = place("1", "demo");
		ConfirmOrderActivity screen = confirm(order, "1", "demo");
		((RadioButton) screen.findViewById(R.id.radio_alipay)).setChecked(true);
		((RadioButton) screen.findViewById(R.id.radio_cash)).setChecked(true);
		// Alipay together with cash picks the web path.
		screen.findViewById(R.id.confirm_pay_btn).performClick();
		Host.idleUntil(() -> app().peekNextStartedActivity() != null);
		WebAlipayActivity web = Host.next(WebAlipayActivity.class);
		// The expected URL is the server's URL with servicesapp.php replaced, for example
		// .../alipay?orderid=<id>&totalmoney=38.00.
		assertEquals(server.url.replace("servicesapp.php", "alipay?orderid=" + order.getOrderId() + "&totalmoney=38.00"),
				shadowOf(web.webView).getLastLoadedUrl());
		// Backing out without paying must show a toast, finish the screen, start nothing and leave
		// the status at 0.
		web.onBackPressed();
		Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("订单尚未支付", ShadowToast.getTextOfLatestToast());
		assertTrue(web.isFinishing());
		assertNull(app().getNextStartedActivity());
		assertEquals("0", stored(order.getOrderId()).getString("status"));
	}

	@Test
	public void paySuccessLeadsToTheCouponsAndHome() {
		OrderRecord order = place("1", "demo");
		// Paid directly through the API, so the success screen gets a paid record without going
		// through the confirm screen.
		OrderRecord paid = TuanApi.setTuanPayByOrderid(order.getOrderId(), "1", "", "");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("orderdata", paid);
		PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
		success.findViewById(R.id.orderButton).performClick();
		// Taken off the queue rather than peeked, so the next call below sees only the home
		// intent.
		Intent coupons = app().getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), coupons.getComponent().getClassName());
		assertEquals("nouse", coupons.getStringExtra("type"));
		assertEquals("1", coupons.getStringExtra("uid"));
		success.findViewById(R.id.homeButton).performClick();
		assertEquals(MenuTabActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
		// Going home also finishes the success screen.
		assertTrue(success.isFinishing());
	}
}
