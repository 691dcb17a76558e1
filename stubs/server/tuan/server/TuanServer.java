// Stand-in for the shop's own SOAP server (servicesapp.php): answers every TuanApi function from its own state.
package tuan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Start with {@link #start()}: it listens on a free loopback port and points the system property tuan.server at
 * itself. The state is the seed (seed.json beside this class) plus what the calls change. Orders: status "0"
 * unpaid, "1" paid, "2" closed, "3" refunded; coupons: "0" unused, "1" used. Alipay answers unpaid unless a
 * test has called {@link #setPaid(String)}.
 */
public final class TuanServer implements HttpHandler {
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	static final List<String> USER_CALLS = Arrays.asList("mytuan", "setTuanFavByTid", "mytuanByFav", "mytuanBycom",
			"getTuanBuyByTid", "setTuanPayByOrderid", "alipaywap", "alipayreturn", "closeorder", "mytuanByorder", "mytuanBycoupon",
			"checkcoupon", "getAddressByUid", "newaddress", "setAddressByUid", "delAddressByUid");

	public final String url;
	private final String base;
	private final HttpServer http;
	private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();
	private final List<String> alipayPaid = new ArrayList<String>();
	private final Random random = new Random();
	private int seq = 100;

	public static TuanServer start() throws IOException {
		TuanServer server = new TuanServer();
		System.setProperty("tuan.server", server.url);
		return server;
	}

	private TuanServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this);
		http.start();
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		url = base + "/servicesapp.php";
		try (InputStream in = TuanServer.class.getResourceAsStream("seed.json")) {
			JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			for (String name : new String[] { "cities", "classes", "shops", "deals", "users", "express", "addresses",
					"comments", "favs", "orders", "coupons", "books" }) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				JSONArray array = seed.optJSONArray(name);
				for (int i = 0; array != null && i < array.length(); i++) {
					rows.add(array.getJSONObject(i));
				}
				tables.put(name, rows);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	public void stop() {
		http.stop(0);
	}

	/** The live rows of a table (users, deals, orders, coupons, addresses, comments, favs, books, ...). */
	public synchronized List<JSONObject> table(String name) {
		return tables.get(name);
	}

	/** Billing stand-in: only a test calls this; the order then counts as paid through Alipay. */
	public synchronized void setPaid(String orderid) {
		alipayPaid.add(orderid);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type = "text/xml; charset=utf-8";
		int status = 200;
		try {
			if (path.startsWith("/pic/")) {
				JSONObject deal = find("deals", "tid", path.substring(5).replace(".png", ""));
				// Cover pictures are not stored files: each one is drawn as a 48x32 block in the
				// deal's hex color field, and grey CCCCCC is used when the tid matches no deal.
				// Screens therefore show a flat colour where a real shop shows its photo.
				body = png(Integer.parseInt(deal != null ? deal.getString("color") : "CCCCCC", 16));
				type = "image/png";
			} else if (path.equals("/alipay")) {
				// This page only echoes the query string as HTML. Unlike Alipay's payment page, it
				// takes no payment and reports nothing back.
				body = ("<html><body><h3>支付宝支付</h3><p>" + exchange.getRequestURI().getQuery() + "</p></body></html>")
						.getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			} else {
				DocumentBuilderFactory xml = DocumentBuilderFactory.newDefaultInstance();
				xml.setNamespaceAware(true);
				Element call = firstElement(xml.newDocumentBuilder().parse(exchange.getRequestBody())
						.getElementsByTagNameNS(ENV, "Body").item(0));
				Map<String, String> p = new HashMap<String, String>();
				for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
					if (n instanceof Element) {
						Element e = (Element) n;
						p.put(e.getLocalName(), "true".equals(e.getAttributeNS(XSI, "null")) ? null : e.getTextContent());
					}
				}
				JSONObject answer;
				synchronized (this) {
					answer = call(call.getLocalName(), p);
				}
				if (answer == null) {
					status = 500;
					body = envelope("<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>unknown function "
							+ call.getLocalName() + "</faultstring></SOAP-ENV:Fault>");
				} else {
					body = envelope("<ns1:" + call.getLocalName() + "Response xmlns:ns1=\"appapi/\"><return xsi:type=\"xsd:string\">"
							+ answer.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
							+ "</return></ns1:" + call.getLocalName() + "Response>");
				}
			}
		} catch (Exception e) {
			status = 500;
			body = envelope("<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>" + e + "</faultstring></SOAP-ENV:Fault>");
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] envelope(String body) {
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"" + ENV
				+ "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"" + XSI + "\"><SOAP-ENV:Body>" + body
				+ "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes(StandardCharsets.UTF_8);
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private JSONObject call(String fn, Map<String, String> p) throws JSONException {
		String uid = p.get("uid");
		JSONObject user = find("users", "uid", uid);
		JSONObject c = new JSONObject();
		switch (fn) {
		case "getCityView":
		case "getClassView": {
			boolean city = fn.equals("getCityView");
			JSONArray list = new JSONArray();
			for (JSONObject row : tables.get(city ? "cities" : "classes")) {
				String id = row.getString(city ? "cityid" : "classid");
				list.put(new JSONObject(row.toString()).put(city ? "citycount" : "classcount",
						String.valueOf(count("deals", city ? "cityid" : "classid", id))));
			}
			return ok("", c.put("count", String.valueOf(list.length())).put(city ? "citylist" : "classlist", list));
		}
		case "getTuanList":
		case "getTuanMapList": {
			boolean map = fn.equals("getTuanMapList");
			List<JSONObject> deals = new ArrayList<JSONObject>();
			String keyword = p.get("keyword"), cls = p.get("classid"), cityid = p.get("cityid");
			double x = num(p.get("x")), y = num(p.get("y")), m = num(p.get("m"));
			for (JSONObject d : tables.get("deals")) {
				JSONObject shop = find("shops", "shopid", d.getString("shopid"));
				double dist = distance(x, y, num(shop.getString("ditu_x")), num(shop.getString("ditu_y")));
				if (!empty(cls) && !cls.equals("0") && !cls.equals(d.getString("classid"))
						|| !map && !empty(cityid) && !cityid.equals(d.getString("cityid"))
						|| !map && !empty(keyword) && !(d.getString("subject") + d.getString("showtitle")).contains(keyword)
						|| map && m > 0 && dist > m) {
					continue;
				}
				deals.add(row(d).put("m", String.valueOf(Math.round(dist))));
			}
			String order = map ? p.get("order") : p.get("displayorder");
			deals.sort(Comparator.comparingDouble(d -> "1".equals(order) ? -num(d.optString("hits"))
					: "2".equals(order) ? num(d.optString("nowprice")) : "3".equals(order) ? -num(d.optString("sellnum"))
					: map ? num(d.optString("m")) : num(d.optString("displayorder"))));
			return page(deals, p.get("page"), "tuancount", "tuanlist");
		}
		case "getTuanByTid": {
			JSONObject d = find("deals", "tid", p.get("tid"));
			if (d == null) {
				return fail("该团购不存在");
			}
			JSONObject shop = find("shops", "shopid", d.getString("shopid"));
			JSONObject t = row(d);
			for (String k : new String[] { "suishitui", "guoqitui", "yuyue", "cue", "message", "description", "news" }) {
				t.put(k, d.getString(k));
			}
			int good = 0, middle = 0, bad = 0;
			for (JSONObject r : select("comments", "tid", d.getString("tid"))) {
				int s = (int) num(r.getString("s1"));
				good += s >= 4 ? 1 : 0;
				middle += s == 3 ? 1 : 0;
				bad += s < 3 ? 1 : 0;
			}
			t.put("overtimewap", d.getString("overtime"));
			t.put("shang", new JSONObject().put("storename", shop.getString("storename")).put("address", shop.getString("address"))
					.put("tel", shop.getString("tel")).put("ditu_x", shop.getString("ditu_x")).put("ditu_y", shop.getString("ditu_y")));
			t.put("comment", new JSONObject().put("Hits", "" + (good + middle + bad)).put("hHits", "" + good)
					.put("zHits", "" + middle).put("cHits", "" + bad).put("ccount", "" + (good + middle + bad)));
			return ok("", c.put("tuan", t));
		}
		case "getTuanCommentByTid": {
			List<JSONObject> rows = select("comments", "tid", p.get("tid"));
			Collections.reverse(rows);
			return page(rows, p.get("page"), "tuan_count", "commentList");
		}
		case "getUserReg":
			if (empty(p.get("Username")) || empty(p.get("Password"))) {
				return fail("用户名和密码不能为空");
			}
			if (find("users", "username", p.get("Username")) != null) {
				return fail("用户名已存在");
			}
			user = add("users", new JSONObject().put("uid", id()).put("username", p.get("Username")).put("password", p.get("Password"))
					.put("phone", "").put("credit", "0.00").put("isStore", "0").put("faceurl", ""));
			return ok("注册成功", c.put("uid", user.getString("uid")).put("username", user.getString("username")));
		case "getUserLogin":
			user = find("users", "username", p.get("Username"));
			if (user == null || !user.getString("password").equals(p.get("Password"))) {
				return fail("用户名或密码错误");
			}
			return ok("登录成功", c.put("uid", user.getString("uid")).put("username", user.getString("username"))
					.put("isStore", user.getString("isStore")).put("faceurl", user.getString("faceurl")));
		case "getThirdLogin": {
			if (empty(p.get("id")) || empty(p.get("orgin"))) {
				return fail("登录失败");
			}
			String open = p.get("orgin") + ":" + p.get("id");
			user = find("users", "openid", open);
			if (user == null) {
				String name = empty(p.get("username")) ? open : p.get("username");
				user = add("users", new JSONObject().put("uid", id()).put("openid", open)
						.put("username", find("users", "username", name) == null ? name : name + "_" + p.get("orgin"))
						.put("password", String.valueOf(100000 + random.nextInt(900000))).put("phone", "").put("credit", "0.00")
						.put("isStore", "0").put("faceurl", ""));
			}
			return ok("登录成功", c.put("uid", user.getString("uid")).put("username", user.getString("username"))
					.put("password", user.getString("password")));
		}
		case "setBook":
			if (empty(p.get("content"))) {
				return fail("内容不能为空");
			}
			add("books", new JSONObject().put("content", p.get("content")));
			return ok("感谢您的反馈", c);
		}
		if (user == null) {
			return USER_CALLS.contains(fn) ? fail("用户不存在") : null;
		}
		JSONObject order = find("orders", "orderid", p.get("orderid"));
		if (order != null && !order.getString("uid").equals(uid)) {
			order = null;
		}
		switch (fn) {
		case "mytuan": {
			c.put("credit_num", user.getString("credit")).put("phone", user.getString("phone"))
					.put("favnum", "" + select("favs", "uid", uid).size());
			int[] n = new int[4];
			for (JSONObject o : select("orders", "uid", uid)) {
				String s = o.getString("status");
				n[0] += s.equals("0") ? 1 : 0;
				n[1] += s.equals("1") ? 1 : 0;
				n[2] += s.equals("3") ? 1 : 0;
				n[3] += refundable(o) ? 1 : 0;
			}
			c.put("orderNonum", "" + n[0]).put("orderPaynum", "" + n[1]).put("orderTuinum", "" + n[2]).put("orderNoTuinum", "" + n[3]);
			JSONObject shop = find("shops", "uid", uid);
			if ("1".equals(user.getString("isStore")) && shop != null) {
				c.put("storeinfo", new JSONObject().put("storeuid", uid).put("storename", shop.getString("storename"))
						.put("tel", shop.getString("tel")).put("linkman", shop.getString("linkman"))
						.put("address", shop.getString("address")).put("money", shop.getString("money"))
						.put("blockedmoney", shop.getString("blockedmoney")));
			}
			return ok("", c);
		}
		case "setTuanFavByTid":
			if (find("deals", "tid", p.get("tid")) == null) {
				return fail("该团购不存在");
			}
			for (JSONObject f : select("favs", "uid", uid)) {
				if (f.getString("tid").equals(p.get("tid"))) {
					return fail("您已经收藏过了");
				}
			}
			add("favs", new JSONObject().put("uid", uid).put("tid", p.get("tid")));
			return ok("收藏成功", c);
		case "mytuanByFav": {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject f : select("favs", "uid", uid)) {
				rows.add(row(find("deals", "tid", f.getString("tid"))));
			}
			return ok("", c.put("tuancount", "" + rows.size()).put("myfav", new JSONArray(rows)));
		}
		case "mytuanBycom": {
			JSONObject d = find("deals", "tid", p.get("tid"));
			if (d == null || empty(p.get("_message"))) {
				return fail(d == null ? "该团购不存在" : "评论内容不能为空");
			}
			JSONArray images = new JSONArray();
			for (String image : String.valueOf(p.get("images")).split("\\|\\|\\|")) {
				if (!empty(image) && !image.equals("null")) {
					images.put(image);
				}
			}
			for (JSONObject o : select("orders", "uid", uid)) {
				o.put("iscomment", o.getString("tid").equals(p.get("tid")) ? "0" : o.optString("iscomment"));
			}
			add("comments", new JSONObject().put("tid", p.get("tid")).put("uid", uid).put("username", user.getString("username"))
					.put("s1", empty(p.get("s1")) ? "0" : p.get("s1")).put("s2", empty(p.get("s2")) ? "0" : p.get("s2"))
					.put("message", p.get("_message")).put("images", images)
					.put("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
			return ok("评论成功", c);
		}
		case "getTuanBuyByTid": {
			JSONObject d = find("deals", "tid", p.get("tid"));
			if (d == null) {
				return fail("该团购不存在");
			}
			c.put("showtitle", d.getString("showtitle")).put("nowprice", d.getString("nowprice")).put("phone", user.getString("phone"))
					.put("type", d.getString("type"));
			boolean post = d.getString("type").equals("2");
			if (!"1".equals(p.get("buysubmit"))) {
				return ok("", c.put("sysexpress", new JSONArray(tables.get("express"))).put("address", new JSONArray(select("addresses", "uid", uid))));
			}
			int buynum = (int) num(p.get("buynum"));
			JSONObject address = find("addresses", "addressid", p.get("addressid"));
			JSONObject express = find("express", "expressid", p.get("expressid"));
			if (buynum < 1 || buynum > 99) {
				return fail("购买数量错误");
			}
			if (empty(p.get("phone"))) {
				return fail("请填写手机号码");
			}
			if (post && (address == null || !address.getString("uid").equals(uid) || express == null)) {
				return fail(express == null ? "请选择配送方式" : "请选择收货地址");
			}
			if (order == null && !empty(p.get("orderid")) || order != null && !order.getString("status").equals("0")) {
				return fail("订单不存在或已支付");
			}
			if (order == null) {
				order = add("orders", new JSONObject().put("orderid", id()).put("uid", uid).put("status", "0").put("paytype", "")
						.put("iscomment", "0"));
			}
			double expressMoney = post ? num(express.getString("firstprice")) : 0;
			double total = num(d.getString("nowprice")) * buynum + expressMoney;
			order.put("tid", d.getString("tid")).put("username", user.getString("username")).put("phone", p.get("phone"))
					.put("buynum", "" + buynum).put("buytime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
					.put("totalmoney", money(total)).put("expressid", post ? p.get("expressid") : "")
					.put("addressid", post ? p.get("addressid") : "").put("message", String.valueOf(p.get("message")));
			user.put("phone", p.get("phone"));
			return ok("下单成功", c.put("orderid", order.getString("orderid")).put("buynum", "" + buynum).put("totalmoney", money(total))
					.put("expressmoney", money(expressMoney)).put("credit_num", user.getString("credit")).put("status", "0")
					.put("paytype", "").put("cash", money(Math.max(0, total - num(user.getString("credit")))))
					.put("phone", p.get("phone")));
		}
		case "setTuanPayByOrderid": {
			if (order == null || !order.getString("status").equals("0")) {
				return fail("订单不存在或已支付");
			}
			double credit = num(user.getString("credit")), total = num(order.getString("totalmoney"));
			if (credit < total) {
				return fail("余额不足,请选择其他支付方式");
			}
			user.put("credit", money(credit - total));
			pay(order, empty(p.get("paytype")) ? "credit" : p.get("paytype"));
			for (String k : new String[] { "uid", "tid", "orderid", "status", "phone", "buynum", "totalmoney", "paytype" }) {
				c.put(k, order.getString(k));
			}
			return ok("支付成功", c.put("subject", find("deals", "tid", order.getString("tid")).getString("subject")));
		}
		case "alipaywap":
			if (order == null || !order.getString("status").equals("0")) {
				return fail("订单不存在或已支付");
			}
			return ok("", c.put("payurl", base + "/alipay?orderid=" + order.getString("orderid") + "&totalmoney=" + order.getString("totalmoney")));
		case "alipayreturn":
			// Nothing reaches this server from Alipay, so an order counts as paid here only after
			// a test has called setPaid for its orderid. Until then the answer is "unpaid", even
			// after the /alipay page has been opened.
			if (order == null || !alipayPaid.contains(order.getString("orderid"))) {
				return fail("订单尚未支付");
			}
			if (order.getString("status").equals("0")) {
				pay(order, "alipay");
			}
			return ok("支付成功", c);
		case "closeorder":
			if (order == null || !order.getString("status").equals("0")) {
				return fail("只能关闭未付款的订单");
			}
			order.put("status", "2");
			return ok("订单已关闭", c);
		case "mytuanByorder": {
			String s = p.get("status");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject o : select("orders", "uid", uid)) {
				String st = o.getString("status");
				if ("nopay".equals(s) && st.equals("0") || "ok".equals(s) && st.equals("1") || "tui".equals(s) && st.equals("3")
						|| "notui".equals(s) && refundable(o)) {
					JSONObject d = find("deals", "tid", o.getString("tid"));
					JSONObject r = new JSONObject(o.toString()).put("subject", d.getString("subject")).put("nowprice", d.getString("nowprice"))
							.put("coverpath", row(d).getString("coverpath")).put("type", d.getString("type")).put("showstatus", st)
							.put("ss", o.getString("expressid")).put("cc", o.getString("addressid"));
					rows.add(0, r);
				}
			}
			return page(rows, p.get("page"), "tuancount", "orderlist");
		}
		case "mytuanBycoupon": {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject k : select("coupons", "uid", uid)) {
				if (k.getString("status").equals("nouse".equals(p.get("status")) ? "0" : "1")) {
					JSONObject d = find("deals", "tid", k.getString("tid"));
					rows.add(new JSONObject(k.toString()).put("subject", d.getString("subject")).put("suishitui", d.getString("suishitui"))
							.put("guoqitui", d.getString("guoqitui")).put("nowprice", d.getString("nowprice"))
							.put("coverpath", row(d).getString("coverpath")));
				}
			}
			return page(rows, p.get("page"), "tuancount", "couponlist");
		}
		case "checkcoupon": {
			JSONObject k = find("coupons", "number", p.get("number"));
			JSONObject shop = k == null ? null : find("shops", "shopid", find("deals", "tid", k.getString("tid")).getString("shopid"));
			if (!"1".equals(user.getString("isStore")) || k == null || !shop.getString("uid").equals(uid)) {
				return fail("该券不存在或不属于本店");
			}
			if (!empty(p.get("Password")) && !p.get("Password").equals(k.getString("password"))) {
				return fail("密码错误");
			}
			if (!k.getString("status").equals("0")) {
				return fail("该券已使用");
			}
			k.put("status", "1");
			return ok("验证成功", c.put("number", k.getString("number")).put("perioddate", k.getString("perioddate"))
					.put("orderid", k.getString("orderid")).put("subject", find("deals", "tid", k.getString("tid")).getString("subject")));
		}
		case "getAddressByUid":
			return ok("", c.put("addressList", new JSONArray(select("addresses", "uid", uid))));
		case "newaddress":
		case "setAddressByUid": {
			JSONObject a = fn.equals("newaddress") ? new JSONObject().put("addressid", id()).put("uid", uid)
					: find("addresses", "addressid", p.get("addressid"));
			if (a == null || !a.getString("uid").equals(uid)) {
				return fail("地址不存在");
			}
			if (empty(p.get("popname")) || empty(p.get("address")) || empty(p.get("tel"))) {
				return fail("请填写完整的地址信息");
			}
			a.put("name", p.get("popname")).put("province", p.get("province_val")).put("city", p.get("city_val"))
					.put("town", p.get("town_val")).put("address", p.get("address")).put("zip", p.get("zip")).put("tel", p.get("tel"));
			if (fn.equals("newaddress")) {
				add("addresses", a);
			}
			return ok("保存成功", c);
		}
		case "delAddressByUid": {
			JSONObject a = find("addresses", "addressid", p.get("addressid"));
			if (a == null || !a.getString("uid").equals(uid)) {
				return fail("地址不存在");
			}
			tables.get("addresses").remove(a);
			return ok("删除成功", c);
		}
		}
		return null;
	}

	private void pay(JSONObject order, String paytype) throws JSONException {
		order.put("status", "1").put("paytype", paytype).put("iscomment", "1");
		JSONObject d = find("deals", "tid", order.getString("tid"));
		for (int i = 0; i < num(order.getString("buynum")); i++) {
			String number;
			do {
				number = String.valueOf(10000000 + random.nextInt(90000000));
			} while (find("coupons", "number", number) != null);
			add("coupons", new JSONObject().put("number", number).put("password", String.valueOf(100000 + random.nextInt(900000)))
					.put("tid", d.getString("tid")).put("uid", order.getString("uid")).put("orderid", order.getString("orderid"))
					.put("status", "0").put("perioddate", d.getString("overtime")));
		}
	}

	/** A paid order of a deal that refunds at any time, with none of its coupons used yet. */
	private boolean refundable(JSONObject order) throws JSONException {
		if (!order.getString("status").equals("1") || !find("deals", "tid", order.getString("tid")).getString("suishitui").equals("1")) {
			return false;
		}
		for (JSONObject k : select("coupons", "orderid", order.getString("orderid"))) {
			if (!k.getString("status").equals("0")) {
				return false;
			}
		}
		return true;
	}

	private JSONObject row(JSONObject d) throws JSONException {
		JSONObject r = new JSONObject();
		for (String k : new String[] { "tid", "subject", "showtitle", "nowprice", "price", "sellnum", "overtime", "isnew", "displayorder" }) {
			r.put(k, d.getString(k));
		}
		return r.put("coverpath", base + "/pic/" + d.getString("tid") + ".png").put("hits", "" + select("comments", "tid", d.getString("tid")).size());
	}

	private JSONObject page(List<JSONObject> rows, String page, String countKey, String listKey) throws JSONException {
		int n = Math.max(1, (int) num(page));
		List<JSONObject> part = rows.subList(Math.min(rows.size(), (n - 1) * 10), Math.min(rows.size(), n * 10));
		return ok("", new JSONObject().put(countKey, "" + rows.size()).put("page", "" + n).put(listKey, new JSONArray(part)));
	}

	private static JSONObject ok(String message, JSONObject content) throws JSONException {
		return new JSONObject().put("Retcode", "1").put("Messagee", message).put("Content", new JSONArray().put(content));
	}

	private static JSONObject fail(String message) throws JSONException {
		return new JSONObject().put("Retcode", "0").put("Messagee", message).put("Content", "");
	}

	private JSONObject find(String table, String key, String value) {
		List<JSONObject> rows = select(table, key, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	private List<JSONObject> select(String table, String key, String value) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject row : tables.get(table)) {
			if (value != null && value.equals(row.optString(key, null))) {
				rows.add(row);
			}
		}
		return rows;
	}

	private int count(String table, String key, String value) {
		return select(table, key, value).size();
	}

	private JSONObject add(String table, JSONObject row) {
		tables.get(table).add(row);
		return row;
	}

	private String id() {
		return String.valueOf(++seq);
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static double num(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static String money(double value) {
		return String.format("%.2f", value);
	}

	/** Metres between two points given as longitude and latitude (0 when the first point is unknown). */
	private static double distance(double x1, double y1, double x2, double y2) {
		if (x1 == 0 && y1 == 0) {
			return 0;
		}
		double a = Math.pow(Math.sin(Math.toRadians(y2 - y1) / 2), 2) + Math.cos(Math.toRadians(y1)) * Math.cos(Math.toRadians(y2))
				* Math.pow(Math.sin(Math.toRadians(x2 - x1) / 2), 2);
		return 6371000 * 2 * Math.asin(Math.sqrt(a));
	}

	/** A 48x32 PNG in one colour. */
	static byte[] png(int rgb) throws IOException {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
			for (int y = 0; y < 32; y++) {
				z.write(0);
				for (int x = 0; x < 48; x++) {
					z.write(new byte[] { (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb });
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, 48, 0, 0, 0, 32, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data);
		out.write(int4(data.length));
		out.write(type.getBytes(StandardCharsets.US_ASCII));
		out.write(data);
		out.write(int4((int) crc.getValue()));
	}

	private static byte[] int4(int v) {
		return new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
	}
}
