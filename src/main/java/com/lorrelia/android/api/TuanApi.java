/*
 * Wraps the server's app API for a group-buying client. Each public static method builds an
 * ApiRequest under the "appapi/" path with named string properties, sends it through
 * ApiClient.callSoap (or ApiClient.requestByUid for account and store data), and turns the JSON
 * text that comes back into the bean types imported above. Server replies are read through their
 * "Retcode" and "Messagee" keys. Paged list replies carry a "Content" array of groups, and each
 * group's count and page are copied onto every item. Request methods return null on an empty or
 * null reply and on a JSONException while reading. Static state is shared: lastResult (refreshed
 * by list and detail calls through parseResult), currentUser (set by the third-party user
 * parsers), and the express and address lists that getTuanBuyByTid stores in AppGlobals.
 */
package com.lorrelia.android.api;

import soap.client.request.ApiRequest;

import com.ralrano.android.helpers.AppGlobals;
import com.ralrano.bean.ThirdPartyUser;
import com.ralrano.bean.City;
import com.ralrano.bean.DealClass;
import com.ralrano.bean.Coupon;
import com.ralrano.bean.AccountInfo;
import com.ralrano.bean.StoreInfo;
import com.ralrano.bean.LoginResult;
import com.ralrano.bean.CouponCheck;
import com.ralrano.bean.AlipayResult;
import com.ralrano.bean.Deal;
import com.ralrano.bean.OrderRecord;
import com.ralrano.bean.DealDetail;
import com.ralrano.bean.Order;
import com.ralrano.bean.TuanComment;
import com.ralrano.bean.ApiResult;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TuanApi
{	
	/**
	 * Code and message of the most recent reply passed through parseResult. Each list or detail
	 * call overwrites it, and it becomes null when that reply could not be read as JSON with both
	 * keys.
	 */
	private static ApiResult lastResult;
	/**
	 * Last user built by parseSinaUser or parseQqUser. Those methods return this field, so a call
	 * with empty input hands back the user from an earlier call, or null if there was none.
	 */
	private static ThirdPartyUser currentUser = null;
	
	/*
	 * 支付宝支付返回
	 */
	public static AlipayResult confirmAlipayPayment(String uid, String orderid){
		// Reports a payment return for orderid and reads back only the server's return code and
		// message; no Content is read here.
		AlipayResult addressResult = null;
		
		// The same action name is given to the request and to callSoap; every callSoap-based
		// method in this class pairs them this way.
		ApiRequest request = new ApiRequest("appapi/", "alipayreturn");
		
		request.addProperty("uid", uid);
		request.addProperty("orderid", orderid);

		String result = ApiClient.callSoap(request, "alipayreturn");
		
		// "".equals(null) is false, so the second test is what catches a null reply; either way
		// the method stops before any parsing.
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				addressResult = new AlipayResult();				

				// getString throws JSONException if "Retcode" or "Messagee" is missing, which
				// lands in the catch below and makes the whole result null.
				addressResult.setRetcode(js.getString("Retcode"));
				addressResult.setMessage(js.getString("Messagee"));
				

			} catch (JSONException e) {
				// A reply that is not readable JSON gives the same null as an empty reply, so
				// callers cannot tell the two apart.
				addressResult = null;
				e.printStackTrace();
			}

			return addressResult;
		}
	}
	
	/*
	 * 支付宝支付
	 */
	public static AlipayResult payByAlipay(String uid, String tid, String orderid, String totalmoney){
		// Asks the server for a payment address for an order; on success the result carries the
		// URL read from the reply's Content.
		AlipayResult addressResult = null;
		
		ApiRequest request = new ApiRequest("appapi/", "alipaywap");
		
		request.addProperty("uid", uid);
		request.addProperty("tid", tid);
		request.addProperty("orderid", orderid);
		request.addProperty("totalmoney", totalmoney);

		String result = ApiClient.callSoap(request, "alipaywap");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				addressResult = new AlipayResult();				

				addressResult.setRetcode(js.getString("Retcode"));
				addressResult.setMessage(js.getString("Messagee"));
				
				// Content is read only when getStatus() on the bean equals "1"; otherwise the
				// result holds just the code and message.
				if (addressResult.getStatus().equals("1")) {

					JSONArray jsonArray = js.getJSONArray("Content");
					
					// Each Content entry overwrites payUrl, so with several entries the last
					// entry's payurl is kept, and an empty array leaves it unset.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						
						addressResult.setPayUrl(jsonObject.getString("payurl"));	
						
					}
				} 

			} catch (JSONException e) {
				addressResult = null;
				e.printStackTrace();
			}

			return addressResult;
		}
	}
	
	/*
	 * 检测优惠券
	 */
	public static CouponCheck checkCoupon(String number, String password, String uid){
		// Checks a coupon by number and password for a user; on Retcode "1" the bean is filled
		// from the reply's Content.
		CouponCheck couponResult = null;
		
		ApiRequest request = new ApiRequest("appapi/", "checkcoupon");
		
		request.addProperty("uid", uid);
		request.addProperty("number",number);
		// The password goes under the key "Password" with a capital P, while the other keys here
		// are lower case.
		request.addProperty("Password",password);

		String result = ApiClient.callSoap(request, "checkcoupon");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				couponResult = new CouponCheck();				

				couponResult.setRetcode(js.getString("Retcode"));
				couponResult.setMessage(js.getString("Messagee"));
				
				if (couponResult.getRetcode().equals("1")) {

					JSONArray jsonArray = js.getJSONArray("Content");
					
					// As in payByAlipay, later Content entries overwrite the fields set by earlier
					// ones.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						
						
						couponResult.setNumber(jsonObject.getString("number"));
						
						// The status is a fixed text rather than a value from the reply; reaching
						// this line already means the server answered with code "1" and sent at
						// least one entry.
						couponResult.setStatus("正常状态 验证成功");
						
						couponResult.setPeriodDate(jsonObject.getString("perioddate"));
						
						couponResult.setOrderId(jsonObject.getString("orderid"));
						
						couponResult.setSubject(jsonObject.getString("subject"));
						
					}
				} 

			} catch (JSONException e) {
				couponResult = null;
				e.printStackTrace();
			}

			return couponResult;
		}
	}
	
	
	/*
	 * 获得优惠券列表
	 */
	public static ArrayList<Coupon> getCouponList(String uid, String status, String page){
		// Builds one flat list of a user's coupons filtered by status and page; each coupon also
		// gets the page and total count of the group it came from.
		ArrayList<Coupon> couponList = null;
		
		ApiRequest request = new ApiRequest("appapi/", "mytuanBycoupon");		
		request.addProperty("uid", uid);
		request.addProperty("status", status);
		request.addProperty("page", page);

		String result = ApiClient.callSoap(request, "mytuanBycoupon");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			// Refreshes the shared lastResult before the body is parsed, so the server's code and
			// message stay readable even when this method returns null or an empty list.
			lastResult = parseResult(result);
			try {

				JSONObject js = new JSONObject(result);

				// getString returns the JSON text of Content whatever its type, so this separates
				// an empty-string Content (the list becomes null) from anything else; a non-array
				// Content then fails getJSONArray and also ends as null.
				if (!"".equals(js.getString("Content"))) {
					
					js.getJSONArray("Content");
					
					JSONArray jsonArray;
					JSONObject jsonObject;
					JSONObject resultJson;

					jsonArray = js.getJSONArray("Content");
					int jlength;
					Coupon group;
					Coupon item;
					// The length is cached because jsonArray is reused for the inner coupon list
					// below; for the same reason each outer entry is fetched again from js on
					// every pass.
					jlength = jsonArray.length();
					couponList = new ArrayList<Coupon>();
					for (int i = 0; i < jlength; i++) {
						resultJson = js.getJSONArray("Content").getJSONObject(i);
						// group only holds this entry's count and page until they are copied onto
						// the items; it is never added to the list.
						group = new Coupon();
						
						group.setTuanCount(resultJson.getString("tuancount"));
						group.setPage(resultJson.getString("page"));
						// A group whose tuancount is "0" is skipped without reading couponlist, so
						// a reply of one group with count "0" yields an empty, non-null list.
						if (!"0".equals(resultJson.getString("tuancount"))) {
							jsonArray = resultJson.getJSONArray("couponlist");
							for (int j = 0; j < jsonArray.length(); j++) {
								jsonObject = jsonArray.getJSONObject(j);
								item = new Coupon();
								
								item.setTid(jsonObject.getString("tid"));
								item.setUid(jsonObject.getString("uid"));
								item.setSubject(jsonObject.getString("subject"));
								item.setStatus(jsonObject.getString("status"));
								item.setSuishitui(jsonObject.getString("suishitui"));
								item.setGuoqitui(jsonObject.getString("guoqitui"));
								item.setNowPrice(jsonObject.getString("nowprice"));
								item.setCouponNumber(jsonObject.getString("number"));

								item.setCouponPassword(jsonObject.getString("password"));
								item.setCouponDate(jsonObject.getString("perioddate"));
								item.setCoverPath(jsonObject.getString("coverpath"));
								
								// Copying the group's values onto every item lets paging be read
								// from any element; with page "2" and tuancount "35", every coupon
								// of that reply reports both values.
								item.setPage(group.getPage());
								item.setTuanCount(group.getTuanCount());
								

								couponList.add(item);
							}
						}
					}
				} else
					
					couponList = null;

			} catch (JSONException e) {
				couponList = null;
				e.printStackTrace();
			}

			return couponList;
		}
	}
	
	
	/*
	 * 设置团购收藏
	 * */
	public static LoginResult setTuanFavorite(String tid, String uid){
		// Marks deal tid as a favourite of user uid; only the code and message come back.
		LoginResult addressResult = null;
		
		ApiRequest request = new ApiRequest("appapi/", "setTuanFavByTid");
		
		request.addProperty("tid", tid);
		request.addProperty("uid", uid);

		String result = ApiClient.callSoap(request, "setTuanFavByTid");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				addressResult = new LoginResult();				

				addressResult.setRetcode(js.getString("Retcode"));
				addressResult.setMessage(js.getString("Messagee"));
				

			} catch (JSONException e) {
				addressResult = null;
				e.printStackTrace();
			}

			return addressResult;
		}
	}
	
	/*
	 * 我的团购收藏
	 * */
	public static ArrayList<Deal> getFavoriteTuans(String uid){
		// Same group-and-item walk as getCouponList, over the "myfav" array. Favourite groups have
		// no page field, so only the count is copied.
		ArrayList<Deal> favList = null;
		
		ApiRequest request = new ApiRequest("appapi/", "mytuanByFav");
		
		request.addProperty("uid", uid);

		String result = ApiClient.callSoap(request, "mytuanByFav");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			lastResult = parseResult(result);
			try {

				JSONObject js = new JSONObject(result);

				if (!"".equals(js.getString("Content"))) {
					
					js.getJSONArray("Content");
					
					JSONArray jsonArray;
					JSONObject jsonObject;
					JSONObject resultJson;

					jsonArray = js.getJSONArray("Content");
					int jlength;
					Deal group;
					Deal item;
					jlength = jsonArray.length();
					favList = new ArrayList<Deal>();
					for (int i = 0; i < jlength; i++) {
						resultJson = js.getJSONArray("Content").getJSONObject(i);
						
						group = new Deal();
						
						group.setTuanCount(resultJson.getString("tuancount"));
						
						if (!"0".equals(resultJson.getString("tuancount"))) {
							jsonArray = resultJson.getJSONArray("myfav");
							for (int j = 0; j < jsonArray.length(); j++) {
								jsonObject = jsonArray.getJSONObject(j);
								item = new Deal();
								
								item.setTid(jsonObject.getString("tid"));
								item.setSubject(jsonObject.getString("subject"));
								item.setShowTitle(jsonObject.getString("showtitle"));
								item.setCoverPath(jsonObject.getString("coverpath"));

								item.setNowPrice(jsonObject.getString("nowprice"));
								item.setPrice(jsonObject.getString("price"));
								item.setSellNum(jsonObject.getString("sellnum"));
								
								item.setTuanCount(group.getTuanCount());
								// isNew is set to empty text because the favourite reply has no
								// isnew field, unlike the getTuanList reply.
								item.setIsNew("");

								favList.add(item);
							}
						}
					}
				} else
					
					favList = null;

			} catch (JSONException e) {
				favList = null;
				e.printStackTrace();
			}

			return favList;
		}
	}
	
	
	/*
	 * save book
	 * */
	public static ApiResult saveBook(String content){
		// Sends free content text under the "setBook" action with no user id attached; only code
		// and message are parsed.
		ApiResult addressResult = null;
		
		ApiRequest request = new ApiRequest("appapi/", "setBook");
		
		request.addProperty("content", content);

		String result = ApiClient.callSoap(request, "setBook");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				addressResult = new ApiResult();				

				addressResult.setRetcode(js.getString("Retcode"));
				addressResult.setMessage(js.getString("Messagee"));
				

			} catch (JSONException e) {
				addressResult = null;
				e.printStackTrace();
			}

			return addressResult;
		}
	}
	
	/*
	 * 
	 * 获取团购商品评论列表
	 * param tid
	 * param page
	 */
	public static ArrayList<TuanComment> getTuanComments(String tid, String page){
		// Reads one page of comments for a deal. The count key here is "tuan_count" and the list
		// key is "commentList", not the names used by the other list calls.
		ArrayList<TuanComment> comList = null;
		
		ApiRequest request = new ApiRequest("appapi/", "getTuanCommentByTid");
		
		request.addProperty("tid", tid);
		request.addProperty("page", page);
		String result = ApiClient.callSoap(request, "getTuanCommentByTid");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			lastResult = parseResult(result);
			try {

				JSONObject js = new JSONObject(result);

				if (!"".equals(js.getString("Content"))) {
					
					js.getJSONArray("Content");
					
					JSONArray jsonArray;
					JSONObject jsonObject;
					JSONObject resultJson;

					jsonArray = js.getJSONArray("Content");
					int jlength;
					TuanComment group;
					TuanComment item;
					jlength = jsonArray.length();
					comList = new ArrayList<TuanComment>();
					for (int i = 0; i < jlength; i++) {
						resultJson = js.getJSONArray("Content").getJSONObject(i);
						group = new TuanComment();
						
						group.setTuanCount(resultJson.getString("tuan_count"));
						group.setPage(resultJson.getString("page"));
						
						if (!"0".equals(resultJson.getString("tuan_count"))) {
							jsonArray = resultJson.getJSONArray("commentList");
							for (int j = 0; j < jsonArray.length(); j++) {
								jsonObject = jsonArray.getJSONObject(j);
								item = new TuanComment();
								
								item.setUsername(jsonObject.getString("username"));
								// The comment's score is taken from the "s1" field, the same key
								// submitTuanComment sends.
								item.setScore(jsonObject.getString("s1"));
								item.setMessage(jsonObject.getString("message"));
								item.setDateline(jsonObject.getString("dateline"));
								item.setPage(group.getPage());
								item.setTuanCount(group.getTuanCount());
								
								comList.add(item);
							}
						}
					}
				} else
					
					comList = null;

			} catch (JSONException e) {
				comList = null;
				e.printStackTrace();
			}

			return comList;
		}
		
	}
	
	/*
	 * 获取城市列表
	 */
	public static ArrayList<City> getCityList() {
		// Fetches every city with no request properties; each group's "count" is copied onto each
		// of its cities.
		ArrayList<City> allList = null;
		ApiRequest request = new ApiRequest("appapi/", "getCityView");
		String result = ApiClient.callSoap(request, "getCityView");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			lastResult = parseResult(result);
			try {

				JSONObject js = new JSONObject(result);

				if (!"".equals(js.getString("Content"))) {
					
					js.getJSONArray("Content");
					
					JSONArray jsonArray;
					JSONObject jsonObject;
					JSONObject resultJson;

					jsonArray = js.getJSONArray("Content");
					int jlength;
					City group;
					City item;
					jlength = jsonArray.length();
					allList = new ArrayList<City>();
					for (int i = 0; i < jlength; i++) {
						resultJson = js.getJSONArray("Content").getJSONObject(i);
						group = new City();
						
						group.setCount(resultJson.getString("count"));
						// There is no zero-count check here as in the deal lists, so every group
						// must carry a citylist array or the whole call returns null through the
						// catch.
						jsonArray = resultJson.getJSONArray("citylist");
						for (int j = 0; j < jsonArray.length(); j++) {
							jsonObject = jsonArray.getJSONObject(j);
							item = new City();
							item.setCityId(jsonObject.getString("cityid"));
							item.setCityName(jsonObject.getString("cityname"));
							item.setDisplayOrder(jsonObject.getString("displayorder"));
							item.setCityCount(jsonObject.getString("citycount"));
							item.setCount(group.getCount());

							allList.add(item);
						}
						
					}
				} else
					
					allList = null;

			} catch (JSONException e) {
				allList = null;
				e.printStackTrace();
			}

			return allList;
		}
	}
	
	/*
	 * 获取分类列表
	 */
	public static ArrayList<DealClass> getClassList() {
		// Mirrors getCityList for deal categories, reading "classlist" entries and copying each
		// group's count onto them.
		ArrayList<DealClass> allList = null;
		ApiRequest request = new ApiRequest("appapi/", "getClassView");
		String result = ApiClient.callSoap(request, "getClassView");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			lastResult = parseResult(result);
			try {

				JSONObject js = new JSONObject(result);

				if (!"".equals(js.getString("Content"))) {
					
					js.getJSONArray("Content");
					
					JSONArray jsonArray;
					JSONObject jsonObject;
					JSONObject resultJson;

					jsonArray = js.getJSONArray("Content");
					int jlength;
					DealClass group;
					DealClass item;
					jlength = jsonArray.length();
					allList = new ArrayList<DealClass>();
					for (int i = 0; i < jlength; i++) {
						resultJson = js.getJSONArray("Content").getJSONObject(i);
						group = new DealClass();
						
						group.setCount(resultJson.getString("count"));
						jsonArray = resultJson.getJSONArray("classlist");
						for (int j = 0; j < jsonArray.length(); j++) {
							jsonObject = jsonArray.getJSONObject(j);
							item = new DealClass();
							item.setClassId(jsonObject.getString("classid"));
							item.setClassName(jsonObject.getString("classname"));
							item.setDisplayOrder(jsonObject.getString("displayorder"));
							item.setClassId(jsonObject.getString("classid"));
							item.setClassCount(jsonObject.getString("classcount"));
							item.setCount(group.getCount());

							allList.add(item);
						}
						
					}
				} else
					
					allList = null;

			} catch (JSONException e) {
				allList = null;
				e.printStackTrace();
			}

			return allList;
		}
	}
	
	/*
	 * 获取团购商品列表
	 */
	public static ArrayList<Deal> getTuanList(String cid, String cityid, String display, String keyword, String page) {
		// Searches deals by class, city, sort order, keyword and page. The parameter cid is sent
		// as "classid" and display as "displayorder".
		ArrayList<Deal> allList = null;
		ApiRequest request = new ApiRequest("appapi/", "getTuanList");
		
		request.addProperty("classid", cid);
		request.addProperty("cityid", cityid);
		request.addProperty("displayorder", display);
		request.addProperty("keyword", keyword);
		request.addProperty("page", page);

		String result = ApiClient.callSoap(request, "getTuanList");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			
			lastResult = parseResult(result);
			
			try {

				JSONObject js = new JSONObject(result);

				if (!"".equals(js.getString("Content"))) {
					
					js.getJSONArray("Content");
					
					JSONArray jsonArray;
					JSONObject jsonObject;
					JSONObject resultJson;

					jsonArray = js.getJSONArray("Content");
					int jlength;
					Deal group;
					Deal item;
					jlength = jsonArray.length();
					allList = new ArrayList<Deal>();
					for (int i = 0; i < jlength; i++) {
						resultJson = js.getJSONArray("Content").getJSONObject(i);
						group = new Deal();

						group.setTuanCount(resultJson.getString("tuancount"));
						group.setPage(resultJson.getString("page"));
						
						// getJSONArray throws when tuanlist is missing or not an array, so a group
						// with a non-zero count but no tuanlist ends the call with null through
						// the catch.
						if (!"0".equals(resultJson.getString("tuancount"))&&resultJson.getJSONArray("tuanlist")!=null) {
							jsonArray = resultJson.getJSONArray("tuanlist");
							for (int j = 0; j < jsonArray.length(); j++) {
								jsonObject = jsonArray.getJSONObject(j);
								item = new Deal();
								item.setTid(jsonObject.getString("tid"));
								
								item.setSubject(jsonObject.getString("subject"));
								item.setCoverPath(jsonObject.getString("coverpath"));
								item.setShowTitle(jsonObject.getString("showtitle"));

								item.setNowPrice(jsonObject.getString("nowprice"));
								item.setPrice(jsonObject.getString("price"));
								item.setSellNum(jsonObject.getString("sellnum"));
								item.setOverTime(jsonObject.getString("overtime"));
								item.setIsNew(jsonObject.getString("isnew"));
								item.setPage(group.getPage());
								item.setTuanCount(group.getTuanCount());
								
								
								allList.add(item);
							}
						}
						
					}
				} else
					
					allList = null;

			} catch (JSONException e) {
				allList = null;
				e.printStackTrace();
			}

			return allList;
		}
	}
	
	/*
	 * 地图获取团购商品列表
	 */
	public static ArrayList<Deal> getTuanMapList(String x, String y, String m, String order, String classId, String page) {
		// Fetches deals for the map view. x, y and m go to the server unchanged along with order,
		// class and page, and each item also records its own "m" value.
		ArrayList<Deal> allList = null;
		
		ApiRequest request = new ApiRequest("appapi/", "getTuanMapList");
		
		request.addProperty("x", x);
		request.addProperty("y", y);
		request.addProperty("m", m);
		request.addProperty("order", order);
		request.addProperty("classid", classId);
		request.addProperty("page", page);
		
		String result = ApiClient.callSoap(request, "getTuanMapList");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			
			lastResult = parseResult(result);
			
			try {

				JSONObject js = new JSONObject(result);

				if (!"".equals(js.getString("Content"))) {
					
					js.getJSONArray("Content");
					
					JSONArray jsonArray;
					JSONObject jsonObject;
					JSONObject resultJson;

					jsonArray = js.getJSONArray("Content");
					int jlength;
					Deal group;
					Deal item;
					jlength = jsonArray.length();
					allList = new ArrayList<Deal>();
					for (int i = 0; i < jlength; i++) {
						resultJson = js.getJSONArray("Content").getJSONObject(i);
						group = new Deal();
						group.setTuanCount(resultJson.getString("tuancount"));
						group.setPage(resultJson.getString("page"));
						
						if (!"0".equals(resultJson.getString("tuancount"))) {
							jsonArray = resultJson.getJSONArray("tuanlist");
							for (int j = 0; j < jsonArray.length(); j++) {
								jsonObject = jsonArray.getJSONObject(j);
								item = new Deal();
								item.setTid(jsonObject.getString("tid"));
								item.setSubject(jsonObject.getString("subject"));
								item.setCoverPath(jsonObject.getString("coverpath"));
								item.setShowTitle(jsonObject.getString("showtitle"));

								item.setNowPrice(jsonObject.getString("nowprice"));
								item.setPrice(jsonObject.getString("price"));
								item.setSellNum(jsonObject.getString("sellnum"));
								item.setOverTime(jsonObject.getString("overtime"));
								item.setIsNew(jsonObject.getString("isnew"));
								item.setM(jsonObject.getString("m"));
								item.setPage(group.getPage());
								item.setTuanCount(group.getTuanCount());
								
								allList.add(item);
							}
						}
						
					}
					
			      	// Sorting is skipped for an empty list. Otherwise the whole flattened list
			      	// across all groups is reordered with ByKeyComparator, so items from different
			      	// groups can interleave.
			      	if(!allList.isEmpty())
			      	{
			      		Collections.sort(allList, new ByKeyComparator());
			      	}
			      	
				} else
					
					allList = null;

			} catch (JSONException e) {
				allList = null;
				e.printStackTrace();
			}

			return allList;
		}
	}
	
	/**
	 * Turns a Sina user JSON reply into currentUser; the id comes from the reply itself, unlike in
	 * parseQqUser.
	 */
	public static ThirdPartyUser parseSinaUser(String json){
		// Empty or null input skips parsing and returns whatever currentUser already holds.
		if(!"".equals(json) && json != null){
			try {
				// parseJson returns null for malformed text, which ends the call with null and
				// leaves currentUser as it was.
				JSONObject sinaJson = parseJson(json);
				if (sinaJson == null) {
					return null;
				}
				// currentUser is replaced before the fields are read, so if a later getString
				// throws, the caught exception leaves a partly filled user that is still returned;
				// a reply with id but no screen_name returns a user with only id set.
				currentUser = new ThirdPartyUser();
				currentUser.id = sinaJson.getString("id");
				currentUser.name = sinaJson.getString("screen_name");
				currentUser.gender = sinaJson.getString("gender");
				currentUser.avatar = sinaJson.getString("avatar_large");
				currentUser.platform = "sina";
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		
		return currentUser;
	}
	
	/**
	 * Same flow as parseSinaUser, applied to a QQ profile reply. That reply has no id, so the
	 * caller passes one in as uid, and platform is set to "qq".
	 */
	public static ThirdPartyUser parseQqUser(String json, String uid){
		if(!"".equals(json) && json != null){
			try {
				JSONObject qqJson = parseJson(json);
				if (qqJson == null) {
					return null;
				}
				currentUser = new ThirdPartyUser();
				
				currentUser.id = uid;
				currentUser.name = qqJson.getString("nickname");
				currentUser.gender = qqJson.getString("gender");
				currentUser.avatar = qqJson.getString("figureurl_qq_2");
				currentUser.platform = "qq";
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		
		return currentUser;
	}
	
	/**
	 * Returns null instead of throwing when the text is not a JSON object, so callers test for
	 * null rather than catch.
	 */
	private static JSONObject parseJson(String json){
		JSONObject js = null;
		
		try {
			js = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return js;
	}
	
	
	/*
	 * 第三方登录
	 */
	public static LoginResult thirdPartyLogin(String openId, String userName, String orgin) {

		// Logs in by third-party openId, user name and origin value; the origin goes under the key
		// "orgin".
		LoginResult userInfo = null;

		ApiRequest request = new ApiRequest("appapi/", "getThirdLogin");
		
		request.addProperty("id", openId);		
		request.addProperty("username", userName);
		request.addProperty("orgin", orgin);
		
		String result = ApiClient.callSoap(request, "getThirdLogin");

		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				userInfo = new LoginResult();				

				userInfo.setRetcode(js.getString("Retcode"));
				userInfo.setMessage(js.getString("Messagee"));

				// Account fields are read only for Retcode "1"; with several Content entries the
				// last one wins.
				if (userInfo.getRetcode().equals("1")) {

					JSONArray jsonArray = js.getJSONArray("Content");
					
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						
						userInfo.setUid(jsonObject.getString("uid"));
						userInfo.setUsername(jsonObject.getString("username"));
						// This path reads a password field from the reply, which the ordinary
						// login below does not read.
						userInfo.setPassword(jsonObject.getString("password"));
					}
				} 
			} catch (JSONException e) {
				userInfo = null;
				e.printStackTrace();
			}
			
			return userInfo;
		}
	}
	
	/*
	 * 登录
	 */
	public static LoginResult login(String userName, String pwd) {

		// Sends the user name and password under the capitalised keys "Username" and "Password";
		// on Retcode "1" the uid, store flag, name and avatar URL are read.
		LoginResult userInfo = null;

		ApiRequest request = new ApiRequest("appapi/", "getUserLogin");

		request.addProperty("Username", userName);
		request.addProperty("Password", pwd);
		
		String result = ApiClient.callSoap(request, "getUserLogin");

		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				userInfo = new LoginResult();				

				userInfo.setRetcode(js.getString("Retcode"));
				userInfo.setMessage(js.getString("Messagee"));

				if (userInfo.getRetcode().equals("1")) {

					JSONArray jsonArray = js.getJSONArray("Content");
					
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						
						userInfo.setUid(jsonObject.getString("uid"));
						userInfo.setIsStore(jsonObject.getString("isStore"));
						userInfo.setUsername(jsonObject.getString("username"));
						userInfo.setFaceUrl(jsonObject.getString("faceurl"));
					}
				} 
			} catch (JSONException e) {
				userInfo = null;
				e.printStackTrace();
			}
			
			return userInfo;
		}
	}
	
	/*
	 * 注册
	 */
	public static LoginResult register(String userName, String pwd) {

		// Uses the same keys as login but parses only the code and message, so no uid comes back
		// from registering.
		LoginResult userInfo = null;

		ApiRequest request = new ApiRequest("appapi/", "getUserReg");

		request.addProperty("Username", userName);
		request.addProperty("Password", pwd);
		
		String result = ApiClient.callSoap(request, "getUserReg");

		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				userInfo = new LoginResult();				

				userInfo.setRetcode(js.getString("Retcode"));
				userInfo.setMessage(js.getString("Messagee"));
				
			} catch (JSONException e) {
				userInfo = null;
				e.printStackTrace();
			}
			
			return userInfo;
		}
	}

	/*
	 * 获取会员帐号详细信息
	 */
	public static AccountInfo getAccountInfo(String uid) {

		// Left unassigned until the try block; every path through it either assigns a bean or sets
		// null in the catch before the return.
		AccountInfo memberInfo;

		// The reply comes from ApiClient.requestByUid rather than callSoap. getStoreInfo makes the
		// same call and differs only in which fields it reads from Content.
		String result = ApiClient.requestByUid(uid);
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				memberInfo = new AccountInfo();				

				memberInfo.setRetcode(js.getString("Retcode"));
				memberInfo.setMessage(js.getString("Messagee"));

				if (memberInfo.getRetcode().equals("1")) {

					JSONArray jsonArray = js.getJSONArray("Content");

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						
						// All counters stay strings as the server sent them; nothing here converts
						// them to numbers.
						memberInfo.setCreditNum(jsonObject.getString("credit_num"));
						memberInfo.setPhone(jsonObject.getString("phone"));

						memberInfo.setFavNum(jsonObject.getString("favnum"));
						memberInfo.setOrderNoNum(jsonObject.getString("orderNonum"));

						memberInfo.setOrderPayNum(jsonObject.getString("orderPaynum"));
						memberInfo.setOrderTuiNum(jsonObject.getString("orderTuinum"));
						
						memberInfo.setOrderNoTuiNum(jsonObject.getString("orderNoTuinum"));

					}
				}
				
			} catch (JSONException e) {
				memberInfo = null;
				e.printStackTrace();
			}
			
			return memberInfo;
		}
	}
	
	/*
	 * 获得商家信息
	 */
	
	public static StoreInfo getStoreInfo(String uid) {

		StoreInfo storeInfo;

		String result = ApiClient.requestByUid(uid);
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				storeInfo = new StoreInfo();				

				storeInfo.setRetcode(js.getString("Retcode"));
				storeInfo.setMessage(js.getString("Messagee"));

				if (storeInfo.getRetcode().equals("1")) {

					JSONArray jsonArray = js.getJSONArray("Content");

					for (int i = 0; i < jsonArray.length(); i++) {
						// Store fields sit in a nested "storeinfo" object inside each Content
						// entry; a missing nested object throws and the method returns null.
						JSONObject jsonObject = jsonArray.getJSONObject(i).getJSONObject("storeinfo");
						
						storeInfo.setStoreUid(jsonObject.getString("storeuid"));
						storeInfo.setStoreName(jsonObject.getString("storename"));
						storeInfo.setTel(jsonObject.getString("tel"));
						storeInfo.setLinkman(jsonObject.getString("linkman"));
						storeInfo.setAddress(jsonObject.getString("address"));
						storeInfo.setMoney(jsonObject.getString("money"));
						storeInfo.setBlockedMoney(jsonObject.getString("blockedmoney"));
						
						

					}
				}
				
			} catch (JSONException e) {
				storeInfo = null;
				e.printStackTrace();
			}
			
			return storeInfo;
		}
	}
	
	
	/*
	 * 获得订单列表
	 */

	public static ArrayList<Order> getOrderList(String uid, String status, String page) {
		// Lists a user's orders by status and page with the same group-and-item walk as
		// getCouponList, over "orderlist".
		ArrayList<Order> allList = null;
		ApiRequest request = new ApiRequest("appapi/", "mytuanByorder");
		
		request.addProperty("uid", uid);
		request.addProperty("status", status);
		request.addProperty("page", page);

		String result = ApiClient.callSoap(request, "mytuanByorder");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			lastResult = parseResult(result);
			try {

				JSONObject js = new JSONObject(result);

				if (!"".equals(js.getString("Content"))) {
					
					js.getJSONArray("Content");
					
					JSONArray jsonArray;
					JSONObject jsonObject;
					JSONObject resultJson;

					jsonArray = js.getJSONArray("Content");
					int jlength;
					Order group;
					Order item;
					jlength = jsonArray.length();
					allList = new ArrayList<Order>();
					for (int i = 0; i < jlength; i++) {
						resultJson = js.getJSONArray("Content").getJSONObject(i);
						group = new Order();
						
						group.setTuanCount(resultJson.getString("tuancount"));
						group.setPage(resultJson.getString("page"));
						
						// Groups reporting tuancount "0" are skipped, so orderlist is never read
						// for them.
						if (!"0".equals(resultJson.getString("tuancount"))) {
							jsonArray = resultJson.getJSONArray("orderlist");
							for (int j = 0; j < jsonArray.length(); j++) {
								jsonObject = jsonArray.getJSONObject(j);
								item = new Order();
								item.setTid(jsonObject.getString("tid"));
								item.setUid(jsonObject.getString("uid"));
								item.setUsername(jsonObject.getString("username"));
								item.setOrderId(jsonObject.getString("orderid"));
								item.setPhone(jsonObject.getString("phone"));
								item.setSubject(jsonObject.getString("subject"));
								item.setBuyNum(jsonObject.getString("buynum"));
								item.setBuyTime(jsonObject.getString("buytime"));
								item.setNowPrice(jsonObject.getString("nowprice"));
								item.setTotalMoney(jsonObject.getString("totalmoney"));
								item.setCoverPath(jsonObject.getString("coverpath"));
								item.setType(jsonObject.getString("type"));
								item.setExpressId(jsonObject.getString("expressid"));
								item.setAddressId(jsonObject.getString("addressid"));
								item.setShowStatus(jsonObject.getString("showstatus"));
								item.setPage(group.getPage());
								// The fields iscomment, ss and cc are copied as plain strings
								// without any interpretation.
								item.setIsComment(jsonObject.getString("iscomment"));
								
								item.setSs(jsonObject.getString("ss"));
								item.setCc(jsonObject.getString("cc"));
								item.setTuanCount(group.getTuanCount());

								allList.add(item);
							}
						}
					}
				} else
					
					allList = null;

			} catch (JSONException e) {
				allList = null;
				e.printStackTrace();
			}

			return allList;
		}
	}
	
	/*
	 * 订单支付
	 */

	public static OrderRecord setTuanPayByOrderid(String orderid, String uid, String paytype, String s) {
		// Pays order orderid for uid with paytype, passing the extra "s" value straight through;
		// on Retcode "1" the echoed order details fill the record.
		OrderRecord userInfo = null;
		ApiRequest request = new ApiRequest("appapi/", "setTuanPayByOrderid");
		
		
		request.addProperty("orderid", orderid);
		request.addProperty("uid", uid);
		request.addProperty("paytype", paytype);
		request.addProperty("s", s);

		String result = ApiClient.callSoap(request, "setTuanPayByOrderid");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				userInfo = new OrderRecord();				

				userInfo.setRetcode(js.getString("Retcode"));
				userInfo.setMessage(js.getString("Messagee"));

				// Record fields are filled only for Retcode "1"; with several Content entries the
				// last one wins.
				if (userInfo.getRetcode().equals("1")) {

					JSONArray jsonArray = js.getJSONArray("Content");
					
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						
						userInfo.setUid(jsonObject.getString("uid"));
						userInfo.setTid(jsonObject.getString("tid"));
						userInfo.setOrderId(jsonObject.getString("orderid"));
						userInfo.setStatus(jsonObject.getString("status"));
						userInfo.setSubject(jsonObject.getString("subject"));
						userInfo.setPhone(jsonObject.getString("phone"));
						userInfo.setBuyNum(jsonObject.getString("buynum"));
						userInfo.setTotalMoney(jsonObject.getString("totalmoney"));
						userInfo.setPayType(jsonObject.getString("paytype"));
					}
				}

			} catch (JSONException e) {
				userInfo = null;
				e.printStackTrace();
			}
			
			return userInfo;
		}
	}
	
	/*
	 * 获得订单
	 */

	public static OrderRecord getTuanBuyByTid(String tid, String uid, String username, String orderid, 
			String buynum, String phone, String editmode, String buysubmit, String addressid, String expressid, String message) {
		// One call serves two steps, chosen by buysubmit: "1" submits the order and reads its
		// confirmed totals, and any other value only loads the data needed to fill the buy form.
		OrderRecord userInfo = null;
		
		ApiRequest request = new ApiRequest("appapi/", "getTuanBuyByTid");
		request.addProperty("tid", tid);
		request.addProperty("uid", uid);
		request.addProperty("username", username);
		
		request.addProperty("orderid", orderid);
		request.addProperty("buynum", buynum);
		request.addProperty("phone", phone);
		request.addProperty("editmode", editmode);
		request.addProperty("buysubmit", buysubmit);
		
		request.addProperty("addressid", addressid);
		request.addProperty("expressid", expressid);
		request.addProperty("message", message);

		String result = ApiClient.callSoap(request, "getTuanBuyByTid");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				userInfo = new OrderRecord();				

				userInfo.setRetcode(js.getString("Retcode"));
				userInfo.setMessage(js.getString("Messagee"));

				// Nothing is read from Content unless Retcode is "1", so neither AppGlobals list
				// is touched on failure.
				if (userInfo.getRetcode().equals("1")) {

					JSONArray jsonArray = js.getJSONArray("Content");
					
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						
						userInfo.setShowTitle(jsonObject.getString("showtitle"));
						userInfo.setNowPrice(jsonObject.getString("nowprice"));
						
						userInfo.setPhone(jsonObject.getString("phone"));
						userInfo.setType(jsonObject.getString("type"));
						
						// buysubmit is dereferenced here, so it must be non-null whenever the
						// reply has Retcode "1" and a Content entry; a NullPointerException is not
						// caught by the JSONException handler.
						if(buysubmit.equals("1")){
							userInfo.setOrderId(jsonObject.getString("orderid"));
							userInfo.setBuyNum(jsonObject.getString("buynum"));
							userInfo.setTotalMoney(jsonObject.getString("totalmoney"));
							
							// Express money is read only for type "2"; for other types the reply
							// is not required to contain it.
							if(userInfo.getType().equals("2")){
								userInfo.setExpressMoney(jsonObject.getString("expressmoney"));
							}
							
							userInfo.setCreditNum(jsonObject.getString("credit_num"));
							
							userInfo.setStatus(jsonObject.getString("status"));
							userInfo.setPayType(jsonObject.getString("paytype"));
							userInfo.setCash(jsonObject.getString("cash"));
							
						}else{
							
							// For type "2" the reply includes shipping choices. Both AppGlobals
							// lists are replaced with new ones on every such call, so readers of
							// them see only the express options and addresses from this reply.
							if (userInfo.getType().equals("2")) {
								
								AppGlobals.expressList = new ArrayList<OrderRecord>();
								JSONObject object;
								
								JSONArray express = jsonObject.getJSONArray("sysexpress");
								for (int j = 0; j < express.length(); j++) {
									object = express.getJSONObject(j);
									
									OrderRecord tuanExpress = new OrderRecord();
									
									tuanExpress.setExpressId(object.getString("expressid"));
									
									tuanExpress.setExpressName(object.getString("name"));
									
									tuanExpress.setFirstPrice(object.getString("firstprice"));
									
									AppGlobals.expressList.add(tuanExpress);
									
								}
								
								// Addresses are read with the same keys as in getAddressList,
								// though here the records carry no code or message.
								AppGlobals.addressList = new ArrayList<OrderRecord>();
								JSONArray address = jsonObject.getJSONArray("address");
								for (int k = 0; k < address.length(); k++) {
									JSONObject object2;
									object2 = address.getJSONObject(k);
									
									OrderRecord tuanAddress = new OrderRecord();
									
									tuanAddress.setName(object2.getString("name"));
									
									tuanAddress.setAddressId(object2.getString("addressid"));
									
									tuanAddress.setProvince(object2.getString("province"));
									tuanAddress.setCity(object2.getString("city"));
									tuanAddress.setTown(object2.getString("town"));
									tuanAddress.setAddress(object2.getString("address"));
									tuanAddress.setTel(object2.getString("tel"));
									tuanAddress.setZip(object2.getString("zip"));
									
									AppGlobals.addressList.add(tuanAddress);
									
								}
								
							}
						}
						
						

					}
				}
				
			} catch (JSONException e) {
				userInfo = null;
				e.printStackTrace();
			}
			
			return userInfo;
		}
	}
	
	
	/*
	 * 获取团购商品数据
	 */
	public static DealDetail getTuan(String tid) {
		// Loads one deal's detail: the deal itself from "tuan", the merchant from "shang" and
		// review tallies from "comment".
		DealDetail tuanInfo = null;
		ApiRequest request = new ApiRequest("appapi/", "getTuanByTid");
		
		request.addProperty("tid", tid);

		String result = ApiClient.callSoap(request, "getTuanByTid");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			
			lastResult = parseResult(result);
			try {

				JSONObject js = new JSONObject(result);

				if (!"".equals(js.getString("Content"))) {
					
					js.getJSONArray("Content");
					
					JSONArray jsonArray;
					JSONObject jsonObject;
					JSONObject resultJson;

					jsonArray = js.getJSONArray("Content");
					int jlength;
					DealDetail item;
					jlength = jsonArray.length();
					
					// item stays null if Content is an empty array, so the method then returns
					// null; with several entries the last one is returned.
					item = null;
					for (int i = 0; i < jlength; i++) {
						resultJson = jsonArray.getJSONObject(i);
						
						if(resultJson!=null){
							
							jsonObject = resultJson.getJSONObject("tuan");
						
						item = new DealDetail();
						
						item.setTid(jsonObject.getString("tid"));
						item.setShowTitle(jsonObject.getString("showtitle"));
						item.setCoverPath(jsonObject.getString("coverpath"));
						item.setNowPrice(jsonObject.getString("nowprice"));
						item.setPrice(jsonObject.getString("price"));
						
						item.setSellNum(jsonObject.getString("sellnum"));
						item.setOverTimeWap(jsonObject.getString("overtimewap"));
						item.setSuishitui(jsonObject.getString("suishitui"));
						
						item.setGuoqitui(jsonObject.getString("guoqitui"));
						item.setYuyue(jsonObject.getString("yuyue"));
						item.setCue(jsonObject.getString("cue"));
						item.setMessage(jsonObject.getString("message"));
						item.setDescription(jsonObject.getString("description"));
						
						item.setNews(jsonObject.getString("news"));
						
						// The "shang" object is looked up again for each field; if it is missing,
						// the first lookup throws and the call ends in the catch.
						item.setStoreName(jsonObject.getJSONObject("shang").getString("storename"));
						item.setAddress(jsonObject.getJSONObject("shang").getString("address"));
						item.setTel(jsonObject.getJSONObject("shang").getString("tel"));
						item.setDituX(jsonObject.getJSONObject("shang").getString("ditu_x"));
						item.setDituY(jsonObject.getJSONObject("shang").getString("ditu_y"));
						
						// The keys Hits, hHits, zHits and cHits are read with these exact cases
						// from the comment object, next to its ccount.
						item.setHits(jsonObject.getJSONObject("comment").getString("Hits"));
						item.setHHits(jsonObject.getJSONObject("comment").getString("hHits"));
						item.setZHits(jsonObject.getJSONObject("comment").getString("zHits"));
						item.setCHits(jsonObject.getJSONObject("comment").getString("cHits"));
						item.setCCount(jsonObject.getJSONObject("comment").getString("ccount"));
						
						}
						
						
					}
					tuanInfo = item;
				} else
					
					tuanInfo = null;

			} catch (JSONException e) {
				// This catch does not reset tuanInfo, but tuanInfo is only assigned after the
				// loop, so any error inside the loop leaves it null.
				e.printStackTrace();
			}

			return tuanInfo;
		}
	}
	
	/*
	 * 解析返回码和消息
	 */
	private static ApiResult parseResult(String result){
		// Reads only the code and message from a reply, stores them in lastResult and returns
		// them.
		ApiResult resultJson;
		// A null reply skips parsing and returns lastResult unchanged; the callers here never pass
		// null because they return early on it.
		if(result!=null){
			resultJson = null;
			try {

				JSONObject jObject = new JSONObject(result);

				// lastResult is replaced before the keys are read. A reply missing Retcode leaves
				// a fresh empty bean here, and the caller then overwrites it with the null this
				// method returns.
				lastResult = new ApiResult();
				lastResult.setRetcode(jObject.getString("Retcode"));
				
				lastResult.setMessage(jObject.getString("Messagee"));

			} catch (Exception e) {
				// Any exception, not just JSONException, gives null; the list callers store that
				// null into lastResult.
				return resultJson;
			}
		}
		resultJson = lastResult;
		
		return resultJson;
	}
	
	/*
	 * 关闭订单
	 */
	public static ApiResult closeOrder(String orderid, String uid){
		// Closes order orderid for uid. The bean is created before parsing, but the catch still
		// turns an unreadable reply into null.
		ApiResult addressResult = null;
		
		ApiRequest request = new ApiRequest("appapi/", "closeorder");
		
		request.addProperty("orderid", orderid);
		request.addProperty("uid", uid);

		String result = ApiClient.callSoap(request, "closeorder");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			addressResult = new ApiResult();
			try {

				JSONObject js = new JSONObject(result);



				addressResult.setRetcode(js.getString("Retcode"));
				addressResult.setMessage(js.getString("Messagee"));
				

			} catch (JSONException e) {
				addressResult = null;
				e.printStackTrace();
			}

			return addressResult;
		}
	}
	
	/*
	 * 获取会员地址数据 
	 * 
	 */
	public static ArrayList<OrderRecord> getAddressList(String uid) {

		// Returns the user's saved addresses. Unlike the other list calls, it decides by the
		// Retcode from parseResult rather than by an empty Content.
		ArrayList<OrderRecord> addressList = null;
		
		ApiRequest request = new ApiRequest("appapi/", "getAddressByUid");
		
		request.addProperty("uid", uid);

		String result = ApiClient.callSoap(request, "getAddressByUid");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			lastResult = parseResult(result);
			try {

				// If parseResult returned null, this call throws NullPointerException, and the
				// catch of Exception below turns that into a null return.
				if (lastResult.getRetcode().equals("1")) {

					// Content is parsed from a second JSONObject built from the same text, since
					// parseResult keeps no parsed object.
					JSONArray jsonArray = new JSONObject(result).getJSONArray("Content");
					
					addressList = new ArrayList<OrderRecord>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						// Addresses sit in an "addressList" array inside each Content entry, and
						// every entry's addresses are appended; two entries with 2 and 3 addresses
						// give 5 records.
						JSONArray address = jsonObject.getJSONArray("addressList");
						
						for (int j = 0; j < address.length(); j++) {
							JSONObject object;
							object = address.getJSONObject(j);
							
							OrderRecord recordTuanAddress = new OrderRecord();
							
							recordTuanAddress.setName(object.getString("name"));
							recordTuanAddress.setAddressId(object.getString("addressid"));
							recordTuanAddress.setProvince(object.getString("province"));
							recordTuanAddress.setCity(object.getString("city"));
							recordTuanAddress.setTown(object.getString("town"));
							recordTuanAddress.setAddress(object.getString("address"));
							recordTuanAddress.setTel(object.getString("tel"));
							recordTuanAddress.setZip(object.getString("zip"));
							// Each record also carries the reply's code and message, so success
							// can be checked on any element.
							recordTuanAddress.setRetcode(lastResult.getRetcode());
							recordTuanAddress.setMessage(lastResult.getMessage());
							
							
							addressList.add(recordTuanAddress);
							
							
						}
						

					}
				} else {
					// A non-success reply still returns a list holding one record with only the
					// code and message, so failure is told apart from an empty address book by its
					// Retcode.
					addressList = new ArrayList<OrderRecord>();
					OrderRecord recordTuanAddress = new OrderRecord();
					recordTuanAddress.setRetcode(lastResult.getRetcode());
					recordTuanAddress.setMessage(lastResult.getMessage());
					addressList.add(recordTuanAddress);
				}
				
			} catch (Exception e) {
				addressList = null;
				e.printStackTrace();
			}

			return addressList;
		}
	}
	
	/*
	 * 新增地址
	 */
	public static ApiResult addAddress(String uid, String name, String province,
			String city, String town, String address, String zip, String tel) {
		// Adds an address for uid. The name and region values go under the keys "popname",
		// "province_val", "city_val" and "town_val".
		ApiResult addressResult = null;

		ApiRequest request = new ApiRequest("appapi/", "newaddress");
		
		request.addProperty("uid", uid);
		request.addProperty("popname", name);
		request.addProperty("province_val", province);
		request.addProperty("city_val", city);
		request.addProperty("town_val", town);
		
		request.addProperty("address", address);
		request.addProperty("zip", zip);
		request.addProperty("tel", tel);

		String result = ApiClient.callSoap(request, "newaddress");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				addressResult = new ApiResult();				

				addressResult.setRetcode(js.getString("Retcode"));
				addressResult.setMessage(js.getString("Messagee"));
				

			} catch (JSONException e) {
				addressResult = null;
				e.printStackTrace();
			}

			return addressResult;
		}
	}
	
	/*
	 * 修改地址
	 */
	public static ApiResult updateAddress(String addressid, String uid, String name, String province,
			String city, String town, String address, String zip, String tel) {
		// Uses the same keys as addAddress plus addressid, sent to "setAddressByUid" to change an
		// existing address.
		ApiResult addressResult = null;

		ApiRequest request = new ApiRequest("appapi/", "setAddressByUid");
		
		request.addProperty("addressid", addressid);
		request.addProperty("uid", uid);
		request.addProperty("popname", name);
		request.addProperty("province_val", province);
		request.addProperty("city_val", city);
		request.addProperty("town_val", town);
		
		request.addProperty("address", address);
		request.addProperty("zip", zip);
		request.addProperty("tel", tel);

		String result = ApiClient.callSoap(request, "setAddressByUid");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				addressResult = new ApiResult();				

				addressResult.setRetcode(js.getString("Retcode"));
				addressResult.setMessage(js.getString("Messagee"));
				

			} catch (JSONException e) {
				addressResult = null;
				e.printStackTrace();
			}

			return addressResult;
		}
	}
	
	/*
	 * 提交评论
	 */
	public static ApiResult submitTuanComment(String uid, String tid, String mid, String s1, String s2,
			 String isgood, String message, String first,
			String load, String submit, String edit, StringBuffer images) {
		// Posts a comment for deal tid with scores s1 and s2; the message and form flags go under
		// underscore-prefixed keys exactly as given.
		ApiResult addressResult = null;

		ApiRequest request = new ApiRequest("appapi/", "mytuanBycom");
		
		request.addProperty("uid", uid);
		request.addProperty("tid", tid);
		request.addProperty("mid", mid);
		request.addProperty("s1", s1);
		request.addProperty("s2", s2);
		
		request.addProperty("isgood", isgood);
		request.addProperty("_message", message);
		request.addProperty("_first", first);
		request.addProperty("_load", load);
		request.addProperty("_submit", submit);
		
		request.addProperty("_edit", edit);
		// images must be non-null, since toString is called on it; its whole text is sent as one
		// string property.
		request.addProperty("images", images.toString());

		String result = ApiClient.callSoap(request, "mytuanBycom");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				addressResult = new ApiResult();				

				addressResult.setRetcode(js.getString("Retcode"));
				addressResult.setMessage(js.getString("Messagee"));
				

			} catch (JSONException e) {
				addressResult = null;
				e.printStackTrace();
			}

			return addressResult;
		}
	}
	
	/*
	 * 删除地址
	 */
	public static ApiResult deleteAddress(String uid, String addressId) {
		// Removes address addressId for uid; only the code and message come back.
		ApiResult addressResult = null;

		ApiRequest request = new ApiRequest("appapi/", "delAddressByUid");
		
		request.addProperty("uid", uid);
		request.addProperty("addressid", addressId);

		String result = ApiClient.callSoap(request, "delAddressByUid");
		
		if ("".equals(result) || result == null) {
			return null;
		} else {
			try {

				JSONObject js = new JSONObject(result);

				addressResult = new ApiResult();				

				addressResult.setRetcode(js.getString("Retcode"));
				addressResult.setMessage(js.getString("Messagee"));
				

			} catch (JSONException e) {
				addressResult = null;
				e.printStackTrace();
			}

			return addressResult;
		}
	}
	
}
