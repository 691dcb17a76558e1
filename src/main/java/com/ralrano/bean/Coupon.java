/*
 * Plain holder for one coupon row. Every field is a string and nothing is parsed or checked.
 */
package com.ralrano.bean;

/**
 * A coupon (couponlist): its deal, number, password and validity (perioddate); price is not sent by the server, page and tuanCount are the list's.
 */
public class Coupon {

	/**
	 * uid, status, suishitui and guoqitui have setters but no getters, so they are written and
	 * never read back through this class.
	 */
	private String tid, uid, subject, status, suishitui, guoqitui, nowPrice, price, couponNumber, couponPassword, couponDate, coverPath, page, tuanCount;

	public String getTid() { return tid; }
	public String getSubject() { return subject; }
	public String getNowPrice() { return nowPrice; }
	/**
	 * The class declares no setter for price, so this returns null for every instance.
	 */
	public String getPrice() { return price; }
	public String getCouponNumber() { return couponNumber; }
	public String getCouponPassword() { return couponPassword; }
	public String getCouponDate() { return couponDate; }
	public String getCoverPath() { return coverPath; }
	public String getPage() { return page; }
	public String getTuanCount() { return tuanCount; }
	public void setCouponDate(String couponDate) { this.couponDate = couponDate; }
	public void setCouponNumber(String couponNumber) { this.couponNumber = couponNumber; }
	public void setCouponPassword(String couponPassword) { this.couponPassword = couponPassword; }
	public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
	public void setSubject(String subject) { this.subject = subject; }
	public void setTid(String tid) { this.tid = tid; }
	public void setUid(String uid) { this.uid = uid; }
	public void setStatus(String status) { this.status = status; }
	public void setSuishitui(String suishitui) { this.suishitui = suishitui; }
	public void setGuoqitui(String guoqitui) { this.guoqitui = guoqitui; }
	/**
	 * nowPrice is the only price this class can be given.
	 */
	public void setNowPrice(String nowPrice) { this.nowPrice = nowPrice; }
	public void setPage(String page) { this.page = page; }
	public void setTuanCount(String tuanCount) { this.tuanCount = tuanCount; }
}
