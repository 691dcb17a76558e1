/*
 * Tests the merchant page, MyCompanyActivity, as a signed-in shop account sees it against a
 * TuanServer: store figures, refresh, order-list buttons, logout and coupon verification. Coupons
 * are made through TuanApi calls that buy and pay for deal 1. They are then verified by number on
 * the page, by number and password on CompanyYanzActivity, or by a QR image handed to the scanner.
 * Each verification in these tests passes the same confirmation dialog and lands on
 * YanzSuccessActivity, whose fields carry the server's verdict. Native graphics mode lets the scan
 * test render and compress a real QR bitmap.
 */
package com.velnovex.android;

import static com.velnovex.android.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.imitation.Zxing.CaptureActivity;
import com.lorrelia.android.api.TuanApi;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tuan.server.TuanServer;

/** The merchant's tab: the shop's figures, its order lists and coupon verification by number, password and scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantTest {
	private TuanServer server;

	@Before
	public void start() throws Exception {
		server = TuanServer.start();
		// scanResult is static; clearing it keeps one test's scanned number out of the next.
		MyCompanyActivity.scanResult = null;
	}

	@After
	public void stop() {
		server.stop();
		// The scan test points the scanner at an image file through this property; it is cleared
		// after every test so no other test reads it.
		System.clearProperty("tuan.scan.image");
	}

	/** The info tab as the app opens it for a signed-in merchant (login prefs, isStore "1"). */
	private MyCompanyActivity shopPage() {
		// The login prefs are written directly instead of logging in: uid 2 is the shop's merchant
		// and isStore "1" selects the merchant page.
		RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", 0).edit().putString("uid", "2")
				.putString("username", "shop").putString("isStore", "1").commit();
		MenuTabActivity tabs = Robolectric.buildActivity(MenuTabActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MenuTabActivity.class).putExtra("TabName", "iInfo").putExtra("isStore", "1")).setup().get();
		MyCompanyActivity page = (MyCompanyActivity) Host.tab(tabs);
		// The store name appearing marks the server's store info as loaded.
		Host.idleUntil(() -> text(page, R.id.titleView).equals("老城小馆"));
		return page;
	}

	/** An unused coupon of deal 1 (shop 1, merchant uid 2), bought and paid by demo. */
	private String coupon() throws Exception {
		// Buys one of deal 1 as demo with a phone number, then pays the returned order by credit;
		// the new coupon is expected as the last row of the coupons table.
		String orderid = TuanApi.getTuanBuyByTid("1", "1", "demo", "", "1", "13800138000", "", "1", "", "", "").getOrderId();
		TuanApi.setTuanPayByOrderid(orderid, "1", "credit", "");
		List<JSONObject> coupons = server.table("coupons");
		return coupons.get(coupons.size() - 1).getString("number");
	}

	/** Clicks the given button of the dialog on top and returns its message. */
	private static String answer(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The message is read before the click, because a button click dismisses the dialog; the
		// looper idle then runs the click's handler.
		String message = shadowOf(dialog).getMessage().toString();
		dialog.getButton(button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return message;
	}

	/** Confirms the registration dialog and returns the result screen the server's answer opens. */
	private static YanzSuccessActivity confirm() {
		assertEquals("您确认要进行消费登记吗?", answer(DialogInterface.BUTTON_POSITIVE));
		// Verification answers asynchronously, and a queued activity start means the server has
		// replied.
		Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return Host.next(YanzSuccessActivity.class);
	}

	private static void assertAccepted(YanzSuccessActivity result, String number) throws Exception {
		assertEquals("验证成功", text(result, R.id.textView_yanz_message));
		assertEquals(number, text(result, R.id.textView_order_code));
		assertEquals(View.VISIBLE, result.findViewById(R.id.layout_yanz_details).getVisibility());
		assertEquals("正常状态 验证成功", text(result, R.id.textView_yanz_details_first));
		assertEquals("2027-12-31", text(result, R.id.textView_yanz_details_second));
		assertEquals("双人套餐", text(result, R.id.textView_yanz_details_fourth));
	}

	@Test
	public void shopPageShowsTheServersStoreInfoAndRefreshes() throws Exception {
		MyCompanyActivity page = shopPage();
		assertEquals("shop", text(page, R.id.userNameText));
		assertEquals("010-64001234", text(page, R.id.orderCountText));
		assertEquals("1280.00元", text(page, R.id.statusText));
		assertEquals("320.00元", text(page, R.id.tipText));
		assertEquals("王经理", text(page, R.id.amountText));
		assertEquals("北京市东城区东直门内大街10号", text(page, R.id.infoText));
		// Raising the shop's money on the server and tapping refresh must show 1318.00元, so the
		// page fetches again instead of keeping its first load.
		server.table("shops").get(0).put("money", "1318.00");
		page.findViewById(R.id.menuButton).performClick();
		Host.idleUntil(() -> text(page, R.id.statusText).equals("1318.00元"));
	}

	@Test
	public void orderButtonsOpenTheMerchantsOrderLists() {
		MyCompanyActivity page = shopPage();
		int[] buttons = { R.id.no_pay, R.id.ok_use, R.id.will_back, R.id.already_back };
		// Paired with buttons by index: each button must open the list type at the same position,
		// always for merchant uid "2".
		String[] types = { "nopay", "ok", "notui", "tui" };
		for (int i = 0; i < buttons.length; i++) {
			page.findViewById(buttons[i]).performClick();
			OrderListActivity list = Host.next(OrderListActivity.class);
			assertEquals("2", list.userId);
			assertEquals(types[i], list.listType);
		}
	}

	@Test
	public void logoutForgetsTheMerchant() {
		MyCompanyActivity page = shopPage();
		page.findViewById(R.id.logoutButton).performClick();
		// The default here is null, so "" shows logout wrote an empty uid rather than removing the
		// key.
		assertEquals("", page.getSharedPreferences("loginInfo", 0).getString("uid", null));
		assertTrue(page.isFinishing());
		MyCompanyActivity after = (MyCompanyActivity) Host.tab(Host.next(MenuTabActivity.class));
		// The merchant tab reopened after logout hides its user info block.
		assertEquals(View.GONE, after.findViewById(R.id.userInfoLayout).getVisibility());
	}

	@Test
	public void unreachableServerIsToldOnRefreshAndVerification() {
		MyCompanyActivity page = shopPage();
		// With the server stopped, both the refresh and the verification fail with the network
		// toast, and no result screen may start.
		server.stop();
		page.findViewById(R.id.menuButton).performClick();
		Host.idleUntil(() -> "通信失败,请检查网络!".equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
		// Eight digits passes the length check, so the request goes out and fails on the network.
		page.codeInput.setText("12345678");
		page.submitButton.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		Host.idleUntil(() -> "通信失败,请检查网络!".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void numberIsAcceptedOnceThenRefusedByTheServer() throws Exception {
		MyCompanyActivity page = shopPage();
		String number = coupon();
		page.codeInput.setText(number);
		page.submitButton.performClick();
		YanzSuccessActivity result = confirm();
		assertAccepted(result, number);
		// The server marks the coupon used, status "1".
		assertEquals("1", server.table("coupons").get(0).getString("status"));
		result.findViewById(R.id.btn_yanz_confirm).performClick();
		assertTrue(result.isFinishing());

		// codeInput still holds the number, so tapping again resubmits the used coupon; the server
		// refuses it and the details stay hidden.
		page.submitButton.performClick();
		YanzSuccessActivity again = confirm();
		assertEquals("该券已使用", text(again, R.id.textView_yanz_message));
		assertEquals(View.GONE, again.findViewById(R.id.layout_yanz_details).getVisibility());
	}

	@Test
	public void numberOfAnotherLengthIsRefusedByTheAlert() throws Exception {
		MyCompanyActivity page = shopPage();
		// Seven digits fails the 8-digit check locally: only an alert with a 确定 button appears,
		// and no result screen starts.
		page.codeInput.setText("1234567");
		page.submitButton.performClick();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("请输入8位知道劵号码!", answer(DialogInterface.BUTTON_POSITIVE));
		assertFalse(alert.isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void numberAndPasswordOnTheVerificationScreen() throws Exception {
		MyCompanyActivity page = shopPage();
		String number = coupon();
		assertEquals("券号密码验证", text(page, R.id.settingsButton));
		page.findViewById(R.id.settingsButton).performClick();
		CompanyYanzActivity yanz = Host.next(CompanyYanzActivity.class);
		// Four digits is refused locally by an alert, before any confirmation dialog.
		yanz.numberInput.setText("1234");
		yanz.findViewById(R.id.bt_login).performClick();
		assertEquals("请在知道劵号码中输入8位数字!", answer(DialogInterface.BUTTON_POSITIVE));

		yanz.numberInput.setText(number);
		// A wrong password still reaches the server and opens a result screen saying 密码错误; the
		// coupon's real password from the server table is then accepted.
		yanz.codeInput.setText("000000");
		yanz.findViewById(R.id.bt_login).performClick();
		assertEquals("密码错误", text(confirm(), R.id.textView_yanz_message));
		yanz.codeInput.setText(server.table("coupons").get(0).getString("password"));
		yanz.findViewById(R.id.bt_login).performClick();
		assertAccepted(confirm(), number);
	}

	@Test
	public void scannedQrCodeIsVerified() throws Exception {
		MyCompanyActivity page = shopPage();
		String number = coupon();
		File image = new File("target", "coupon-qr.png");
		Bitmap code = OrderListActivity.createQrCode(number);
		// The QR from OrderListActivity is drawn over white in an ARGB_8888 bitmap and then saved
		// as a PNG for the scanner to read.
		Bitmap qr = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas screen = new Canvas(qr);
		screen.drawColor(Color.WHITE);
		screen.drawBitmap(code, 0, 0, null);
		try (FileOutputStream out = new FileOutputStream(image)) {
			qr.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The scanner is pointed at this file through a system property.
		System.setProperty("tuan.scan.image", image.getPath());
		page.findViewById(R.id.actionText).performClick();
		// The page starts the scanner for a result; the test builds that CaptureActivity from the
		// same intent and passes its result code and data back to the page, which puts the decoded
		// number into codeInput.
		Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		shadowOf(page).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		assertEquals(number, page.codeInput.getText().toString());
		page.submitButton.performClick();
		assertAccepted(confirm(), number);
	}
}
