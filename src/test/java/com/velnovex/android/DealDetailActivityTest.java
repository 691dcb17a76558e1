/*
 * Opens DealDetailActivity with the extras a list row passes and checks what it shows, what its
 * buttons start and what it sends to a TuanServer. One server serves the whole class, so
 * favourites written by one test stay for later tests; the tests favourite deal 1 logged out and
 * deal 2 logged in. The helper open sets the logged-in uid, with an empty uid meaning logged out,
 * and returns only after the loading bar is hidden.
 */
package com.velnovex.android;

import static com.velnovex.android.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telbetro.android.WxxyZdtLoginActivity;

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

@RunWith(RobolectricTestRunner.class)
public class DealDetailActivityTest {
	/**
	 * Static because it is started once in startServer and shared by every test in the class.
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

	/** The detail screen as a list row opens it (TuanItemClickListener's extras), loaded, with the given login. */
	static DealDetailActivity open(String tid, String uid) {
		// The activity reads the uid from these preferences, so it has to be written before the
		// activity is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", Context.MODE_PRIVATE).edit()
				.putString("uid", uid).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealDetailActivity.class)
				.putExtra("tid", tid).putExtra("nowprice", "38.00").putExtra("price", "68.00").putExtra("showtitle", "");
		DealDetailActivity activity = Robolectric.buildActivity(DealDetailActivity.class, intent).setup().get();
		// The bar is hidden once loading ends, whether it succeeded or failed.
		Host.idleUntil(() -> activity.loadingBar.getVisibility() == View.GONE);
		return activity;
	}

	@Test
	public void showsTheServersDeal() {
		DealDetailActivity activity = open("1", "");
		assertEquals(View.VISIBLE, activity.detailLayout.getVisibility());
		assertEquals("仅售38元,双人套餐", text(activity, R.id.txt_deal_title));
		assertEquals("38.00", text(activity, R.id.txt_current_price));
		assertEquals("68.00元", text(activity, R.id.txt_original_price));
		// Texts are built from the server's fields with fixed wording, for example 120 with 人已购买
		// appended.
		assertEquals("120人已购买", text(activity, R.id.txt_buy_count));
		assertEquals("结束时间:2027-12-31", text(activity, R.id.txt_end_time));
		assertEquals("周末节假日通用", text(activity, R.id.txt_special));
		assertEquals("老城小馆", text(activity, R.id.txt_company_name));
		assertEquals("北京市东城区东直门内大街10号", text(activity, R.id.txt_company_address));
		assertEquals("010-64001234", text(activity, R.id.txt_company_phone));
		// comments of deal 1: one of 5 stars, one of 3
		assertEquals("2人评分", text(activity, R.id.txt_rate_count));
		// One of the two ratings is good, so the good rate reads 50%.
		assertEquals("好评率:50%", text(activity, R.id.txt_good_rate));
	}

	@Test
	public void unknownDealShowsFailureAndRetries() {
		DealDetailActivity activity = open("999", "");
		// Deal 999 does not exist, so loading ends with the failure text instead of the detail.
		assertEquals(activity.getString(R.string.loading_failed), text(activity, R.id.txt_loading));
		activity.loadingText.performClick();
		// Clicking the failure text loads again and shows the bar, and the second attempt fails
		// the same way.
		assertEquals(View.VISIBLE, activity.loadingBar.getVisibility());
		Host.idleUntil(() -> activity.loadingBar.getVisibility() == View.GONE);
		assertEquals(activity.getString(R.string.loading_failed), text(activity, R.id.txt_loading));
	}

	@Test
	public void buyAndFavouriteLoggedOutAskForLogin() {
		DealDetailActivity activity = open("1", "");
		activity.findViewById(R.id.image_fav).performClick();
		// Logged out, favouriting only shows a toast, so the toast is reset to tell the buy
		// click's toast apart.
		assertEquals("您还没有登录，请先登录账户!", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		activity.findViewById(R.id.button_buy).performClick();
		assertEquals("您还没有登录，请先登录账户!", ShadowToast.getTextOfLatestToast());
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertEquals(WxxyZdtLoginActivity.class.getName(), login.getComponent().getClassName());
		// The buy click also opens the login screen, flagged with isBuy.
		assertTrue(login.getBooleanExtra("isBuy", false));
		// back from that login, a favourite is taken for the user now signed in
		RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", Context.MODE_PRIVATE).edit()
				.putString("uid", "1").commit();
		// The same activity, not reopened, favourites once the uid is set, so the uid is read at
		// click time.
		activity.findViewById(R.id.image_fav).performClick();
		Host.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void buyLoggedInOrdersTheDeal() {
		DealDetailActivity activity = open("1", "1");
		activity.findViewById(R.id.button_buy).performClick();
		OrderActivity order = Host.next(OrderActivity.class);
		// Logged in, buying opens OrderActivity with the loaded deal.
		assertEquals("1", order.tuanDetail.getTuanId());
	}

	@Test
	public void favouriteStoresOnServerAndShowsItsMessage() throws Exception {
		DealDetailActivity activity = open("2", "1");
		activity.findViewById(R.id.image_fav).performClick();
		Host.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		boolean stored = false;
		// Looks through the shared favs table for the pair user 1, deal 2.
		for (JSONObject fav : server.table("favs")) {
			stored |= fav.getString("uid").equals("1") && fav.getString("tid").equals("2");
		}
		assertTrue(stored);
		// a second time the server refuses and its message is shown
		activity.findViewById(R.id.image_fav).performClick();
		// The refusal text comes from the server and is shown as it arrives.
		Host.idleUntil(() -> "您已经收藏过了".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void dialsTheShopAndCustomerService() {
		DealDetailActivity activity = open("1", "");
		activity.findViewById(R.id.layout_shop).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The shop row dials the shop's phone from the deal detail.
		assertEquals("tel:010-64001234", dial.getDataString());
		activity.findViewById(R.id.layout_bottom).performClick();
		dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel", dial.getData().getScheme());
		// The customer service number is not in the deal data; only its form, digits and dashes,
		// is checked.
		assertTrue(dial.getData().getSchemeSpecificPart().matches("[0-9-]+"));
	}

	@Test
	public void sharesThroughAChooser() {
		DealDetailActivity activity = open("1", "");
		activity.findViewById(R.id.image_share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent is wrapped in a chooser and travels in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(activity.getString(R.string.user_feeds_share_sentence), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void picturesPageShowsTheDealAndBuys() {
		DealDetailActivity activity = open("1", "");
		activity.findViewById(R.id.deal_image).performClick();
		ImageWebContentActivity pictures = Host.next(ImageWebContentActivity.class);
		assertEquals("仅售38元,双人套餐", ((TextView) pictures.findViewById(R.id.imggalHeader_txt_title)).getText().toString());
		// The pictures page shows 68.00 as its buy price.
		assertEquals("68.00", ((TextView) pictures.findViewById(R.id.buy_price_tv)).getText().toString());
		pictures.findViewById(R.id.buy_btn).performClick();
		// Buying from the pictures page, while logged out, starts an intent flagged isBuy.
		assertTrue(shadowOf(pictures).getNextStartedActivity().getBooleanExtra("isBuy", false));
	}

	@Test
	public void picturesPageSharesAndGoesBack() {
		DealDetailActivity activity = open("1", "");
		activity.findViewById(R.id.deal_image).performClick();
		ImageWebContentActivity pictures = Host.next(ImageWebContentActivity.class);
		pictures.findViewById(R.id.header_inc_btn_right).performClick();
		Intent send = shadowOf(pictures).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(activity.getString(R.string.user_feeds_share_sentence), send.getStringExtra(Intent.EXTRA_TEXT));
		pictures.findViewById(R.id.header_inc_back).performClick();
		// The back button finishes the pictures page.
		assertTrue(pictures.isFinishing());
	}
}
