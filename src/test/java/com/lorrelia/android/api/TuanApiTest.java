/*
 * Calls each TuanApi request the app uses against a TuanServer started on this machine, and checks
 * the parsed beans against the server's seeded rows. Each test starts its own server before it
 * runs and stops it afterwards, so a test begins from the seeded data (balance 100.00, twelve
 * listed deals) even when another test changed it. Several tests chain calls, such as order, pay,
 * list and check coupon, and each step relies on the state the previous step left on the server.
 */
package com.lorrelia.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.bean.Coupon;
import com.ralrano.bean.LoginResult;
import com.ralrano.bean.CouponCheck;
import com.ralrano.bean.AlipayResult;
import com.ralrano.bean.Deal;
import com.ralrano.bean.OrderRecord;
import com.ralrano.bean.DealDetail;
import com.ralrano.bean.Order;

import android.app.Application;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tuan.server.TuanServer;

/** The API jobs through TuanApi, as the app calls it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TuanApiTest {
	/**
	 * Replaced before every test by startServer, and read by tests that seed or mark rows
	 * directly.
	 */
	private TuanServer server;

	@Before
	public void startServer() throws Exception {
		// A new server for each test keeps the fixed numbers asserted below independent of test
		// order.
		server = TuanServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void dealListFiltersAndPages() {
		// Twelve deals in pages of ten: page 1 holds 10 rows and page 2 the remaining 2; every row
		// carries the overall total, here 12.
		ArrayList<Deal> first = TuanApi.getTuanList("", "1", "", "", "1");
		assertEquals(10, first.size());
		assertEquals("12", first.get(0).getTotalCount());
		assertEquals("1", first.get(0).getId());
		// Image addresses point back at the local server, so pictures load from it too.
		assertTrue(first.get(0).getImageUrl().startsWith("http://127.0.0.1:"));
		assertEquals(2, TuanApi.getTuanList("", "1", "", "", "2").size());
		// With these filter arguments two deals remain, listed by ascending current price, 45.00
		// before 60.00.
		ArrayList<Deal> films = TuanApi.getTuanList("2", "1", "2", "电影", "1");
		assertEquals("2", films.get(0).getTotalCount());
		assertEquals("45.00", films.get(0).getNowPrice());
		assertEquals("60.00", films.get(1).getNowPrice());
		// Setting the second argument to 2 with the same class leaves no deal, so the list is
		// empty, not null.
		assertTrue(TuanApi.getTuanList("", "2", "", "电影", "1").isEmpty());
	}

	@Test
	public void mapListByDistance() {
		// Within a 3000 radius of this point four deals are found, and the first lies exactly on
		// it, with distance 0.
		ArrayList<Deal> near = TuanApi.getTuanMapList("116.4700", "39.9080", "3000", "", "", "1");
		assertEquals(4, near.size());
		assertEquals("0", near.get(0).getDistance());
		// With no radius every deal counts (total 13), and page 2 keeps rising sort keys that
		// already exceed 5000, so paging follows the sort key.
		ArrayList<Deal> all = TuanApi.getTuanMapList("116.4200", "39.9400", "", "", "", "2");
		assertEquals("13", all.get(0).getTotalCount());
		assertTrue(all.get(0).getSortKey() <= all.get(all.size() - 1).getSortKey() && all.get(0).getSortKey() > 5000);
	}

	@Test
	public void dealCommentsAndCatalogue() {
		DealDetail deal = TuanApi.getTuan("1");
		assertEquals("老城小馆", deal.getShopName());
		assertEquals("116.4200", deal.getLongitude());
		// Deal 1 starts with two ratings, one of them good, which gives a good rate of 50.
		assertEquals("2", deal.getRateCount());
		assertEquals("50", deal.getGoodRate());
		// An unknown deal id gives null rather than an empty detail.
		assertNull(TuanApi.getTuan("99"));
		assertEquals("2", TuanApi.getTuanComments("1", "1").get(0).getTuanCount());
		assertEquals("1", TuanApi.submitTuanComment("1", "1", "", "5", "4", "", "再来一次", "", "", "", "", new StringBuffer("aGk=|||aGk=")).getRetcode());
		// A comment with an empty message is refused with retcode 0 and is not stored.
		assertEquals("0", TuanApi.submitTuanComment("1", "1", "", "5", "4", "", "", "", "", "", "", new StringBuffer()).getRetcode());
		assertEquals("再来一次", TuanApi.getTuanComments("1", "1").get(0).getMessage());
		// The accepted comment makes three ratings with two good: 2 / 3 = 66.7, shown truncated as
		// 66.
		assertEquals("66", TuanApi.getTuan("1").getGoodRate());
		assertEquals("北京", TuanApi.getCityList().get(0).getCityName());
		// Beijing's count, 12, matches the total in the deal list.
		assertEquals("12", TuanApi.getCityList().get(0).getCityCount());
		assertEquals("休闲娱乐", TuanApi.getClassList().get(1).getClassName());
	}

	@Test
	public void registerAndLogIn() {
		assertEquals("1", TuanApi.register("newbie", "pw1").getRetcode());
		// A second registration of the same name is refused, even with another password.
		assertEquals("0", TuanApi.register("newbie", "pw2").getRetcode());
		LoginResult user = TuanApi.login("newbie", "pw1");
		assertEquals("1", user.getRetcode());
		assertEquals("0", user.getIsStore());
		assertEquals("0", TuanApi.login("newbie", "wrong").getRetcode());
		// The seeded account shop logs in as a store; newbie, just registered, does not.
		assertEquals("1", TuanApi.login("shop", "123456").getIsStore());
		LoginResult sina = TuanApi.thirdPartyLogin("9001", "微博用户", "sina");
		assertEquals("微博用户", sina.getUsername());
		// Signing in again with the same platform id and platform finds the same account, while
		// the same id from qq makes a different one.
		assertEquals(sina.getUid(), TuanApi.thirdPartyLogin("9001", "微博用户", "sina").getUid());
		assertNotEquals(sina.getUid(), TuanApi.thirdPartyLogin("9001", "微博用户", "qq").getUid());
	}

	@Test
	public void aCutOffSignInProfileGivesNoUser() {
		// Profile JSON cut off mid-object gives null instead of throwing.
		assertNull(TuanApi.parseSinaUser("{\"id\":\"9001\","));
		assertNull(TuanApi.parseQqUser("{\"nickname\":", "9001"));
	}

	@Test
	public void accountStoreAndFavourites() {
		assertEquals("1", TuanApi.setTuanFavorite("3", "1").getRetcode());
		// Favouriting the same deal twice is refused the second time.
		assertEquals("0", TuanApi.setTuanFavorite("3", "1").getRetcode());
		assertEquals("3", TuanApi.getFavoriteTuans("1").get(0).getId());
		assertEquals("100.00", TuanApi.getAccountInfo("1").getBalance());
		assertEquals("13800138000", TuanApi.getAccountInfo("1").getPhone());
		assertEquals("老城小馆", TuanApi.getStoreInfo("2").getStoreName());
		assertEquals("1280.00", TuanApi.getStoreInfo("2").getMoney());
		// User 1 is not a store, so it has no store info and the call gives null.
		assertNull(TuanApi.getStoreInfo("1"));
	}

	@Test
	public void orderPayCouponsAndCheck() {
		// With the eighth argument empty the call only shows the deal, here its price of 38.00.
		OrderRecord view = TuanApi.getTuanBuyByTid("1", "1", "demo", "", "1", "", "", "", "", "", "");
		assertEquals("38.00", view.getPrice());
		// Setting the eighth argument to 1 places an order: 2 × 38.00 = 76.00, left unpaid until
		// paid below.
		OrderRecord order = TuanApi.getTuanBuyByTid("1", "1", "demo", "", "2", "13800138000", "", "1", "", "", "");
		assertEquals("76.00", order.getTotalAmount());
		assertEquals(order.getOrderId(), TuanApi.getOrderList("1", "nopay", "1").get(0).getOrderId());
		assertEquals("1", TuanApi.getAccountInfo("1").getUnpaidCount());
		OrderRecord paid = TuanApi.setTuanPayByOrderid(order.getOrderId(), "1", "credit", "");
		assertEquals("1", paid.getRetcode());
		assertEquals("1", paid.getOrderStatus());
		// Paying on credit takes the total from the balance: 100.00 − 76.00 = 24.00.
		assertEquals("24.00", TuanApi.getAccountInfo("1").getBalance());
		// Paying an order that is already paid is refused.
		assertEquals("0", TuanApi.setTuanPayByOrderid(order.getOrderId(), "1", "credit", "").getRetcode());
		ArrayList<Order> ok = TuanApi.getOrderList("1", "ok", "1");
		assertEquals(order.getOrderId(), ok.get(0).getOrderId());
		// The paid order shows both in the ok list and in the notui list.
		assertEquals(order.getOrderId(), TuanApi.getOrderList("1", "notui", "1").get(0).getOrderId());
		ArrayList<Coupon> coupons = TuanApi.getCouponList("1", "nouse", "1");
		// The paid order of two gives an unused coupon counting 2.
		assertEquals("2", coupons.get(0).getTuanCount());
		// Checked with the third argument 2, the store account shop, the coupon is accepted and
		// names its order.
		CouponCheck checked = TuanApi.checkCoupon(coupons.get(0).getCouponNumber(), "", "2");
		assertEquals("1", checked.getStatus());
		assertEquals(order.getOrderId(), checked.getDetailThird());
		// The same coupon number is refused on a second check, and the coupon with the third
		// argument 4 is refused as well.
		assertEquals("0", TuanApi.checkCoupon(coupons.get(0).getCouponNumber(), "", "2").getStatus());
		assertEquals("0", TuanApi.checkCoupon(coupons.get(1).getCouponNumber(), "", "4").getStatus());
		// After the check, the first unused coupon counts 1.
		assertEquals("1", TuanApi.getCouponList("1", "nouse", "1").get(0).getTuanCount());
		OrderRecord big = TuanApi.getTuanBuyByTid("3", "1", "demo", "", "1", "13800138000", "", "1", "", "", "");
		// With 24.00 left, paying the deal 3 order on credit is refused and the order stays
		// unpaid.
		assertEquals("0", TuanApi.setTuanPayByOrderid(big.getOrderId(), "1", "credit", "").getRetcode());
		assertEquals("1", TuanApi.closeOrder(big.getOrderId(), "1").getRetcode());
		// Closing that order takes it off the unpaid list, which is then empty.
		assertTrue(TuanApi.getOrderList("1", "nopay", "1").isEmpty());
	}

	@Test
	public void deliveredOrderWithAddressAndExpress() {
		// Deal 11 is delivered (delivery type 2); viewing it fills AppGlobals' express and address
		// lists as a side effect.
		assertEquals("2", TuanApi.getTuanBuyByTid("11", "1", "demo", "", "1", "", "", "", "", "", "").getDeliveryType());
		assertEquals("普通快递", AppGlobals.expressList.get(0).getExpressName());
		assertEquals("1", AppGlobals.addressList.get(0).getAddressId());
		// An order for a delivered deal with no address or express chosen is refused.
		assertEquals("0", TuanApi.getTuanBuyByTid("11", "1", "demo", "", "1", "13800138000", "", "1", "", "", "").getRetcode());
		// With the ninth and tenth arguments set to 1, the order goes through with a total of
		// 130.00.
		assertEquals("130.00", TuanApi.getTuanBuyByTid("11", "1", "demo", "", "1", "13800138000", "", "1", "1", "1", "").getTotalAmount());
	}

	@Test
	public void alipayPayUrlAndUnpaidReturn() {
		// User 3 (poor) orders deal 2 unpaid, to be paid through Alipay.
		OrderRecord order = TuanApi.getTuanBuyByTid("2", "3", "poor", "", "1", "13700000000", "", "1", "", "", "");
		AlipayResult pay = TuanApi.payByAlipay("3", "2", order.getOrderId(), order.getTotalAmount());
		// The pay URL is built from the server address in the system property tuan.server, with
		// servicesapp.php replaced by alipay.
		assertTrue(pay.getPayUrl().startsWith(System.getProperty("tuan.server").replace("servicesapp.php", "alipay")));
		// The order is not paid yet, so confirmation answers 0 until the test marks it paid on the
		// server.
		assertEquals("0", TuanApi.confirmAlipayPayment("3", order.getOrderId()).getStatus());
		server.setPaid(order.getOrderId());
		assertEquals("1", TuanApi.confirmAlipayPayment("3", order.getOrderId()).getStatus());
		// Once the payment is confirmed, user 3 holds an unused coupon for the one item bought.
		assertEquals("1", TuanApi.getCouponList("3", "nouse", "1").get(0).getTuanCount());
	}

	@Test
	public void addressesAndFeedback() {
		assertEquals("1", TuanApi.addAddress("1", "李四", "北京", "北京市", "朝阳区", "建国路1号", "100020", "13811112222").getRetcode());
		ArrayList<OrderRecord> list = TuanApi.getAddressList("1");
		// User 1 already has one address, so the new one is the second entry.
		assertEquals("李四", list.get(1).getReceiverName());
		String id = list.get(1).getAddressId();
		assertEquals("1", TuanApi.updateAddress(id, "1", "李四", "北京", "北京市", "海淀区", "中关村1号", "100080", "13811112222").getRetcode());
		assertEquals("海淀区", TuanApi.getAddressList("1").get(1).getDistrict());
		// Updating the address under another user's id (3) is refused.
		assertEquals("0", TuanApi.updateAddress(id, "3", "王五", "北京", "北京市", "海淀区", "x", "1", "1").getRetcode());
		assertEquals("1", TuanApi.deleteAddress("1", id).getRetcode());
		// After the delete only the seeded address is left.
		assertEquals(1, TuanApi.getAddressList("1").size());
		assertEquals("1", TuanApi.saveBook("很好用").getRetcode());
		assertEquals("0", TuanApi.saveBook("").getRetcode());
		// The empty feedback was refused, so the books table holds only the one accepted entry.
		assertEquals(1, server.table("books").size());
	}
}
