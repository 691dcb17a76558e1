/*
 * Holds one deal row as strings filled through setters and serves it through two views, TuanItem
 * and DealItem. Several getters across both views read the same field, so one setter feeds more
 * than one view.
 */
package com.ralrano.bean;

/**
 * A deal row (list, map list, favourites); m is the distance in metres (the map list's sort key), tuanCount the count of all matches.
 */
public class Deal implements TuanItem, DealItem {

	private String tid, subject, showTitle, coverPath, nowPrice, price, sellNum, overTime, isNew, m, page, tuanCount;

	public String getDate() { return overTime; }
	public String getId() { return tid; }
	public String getImageUrl() { return coverPath; }
	public String getNowPrice() { return nowPrice; }
	public String getOriginalPrice() { return price; }
	public String getPage() { return page; }
	public String getPrice() { return price; }
	public String getShowTitle() { return showTitle; }
	/**
	 * Parses m with Double.valueOf on every call, so "1250.5" gives 1250.5. A null m throws
	 * NullPointerException, and text that isn't a number throws NumberFormatException.
	 */
	public Double getSortKey() { return Double.valueOf(m); }
	public String getStatus() { return isNew; }
	public String getTitle() { return subject; }
	/**
	 * getTotalCount and getTuanCount both return tuanCount.
	 */
	public String getTotalCount() { return tuanCount; }
	public String getTuanCount() { return tuanCount; }
	public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
	public void setIsNew(String isNew) { this.isNew = isNew; }
	public void setM(String m) { this.m = m; }
	public void setNowPrice(String nowPrice) { this.nowPrice = nowPrice; }
	public void setOverTime(String overTime) { this.overTime = overTime; }
	public void setPage(String page) { this.page = page; }
	public void setPrice(String price) { this.price = price; }
	public void setSellNum(String sellNum) { this.sellNum = sellNum; }
	public void setShowTitle(String showTitle) { this.showTitle = showTitle; }
	public void setSubject(String subject) { this.subject = subject; }
	public void setTid(String tid) { this.tid = tid; }
	public void setTuanCount(String tuanCount) { this.tuanCount = tuanCount; }
	public String getDistance() { return m; }
	/**
	 * getDetail and getFrom both return showTitle, getDiscount returns nowPrice, and
	 * getShippingType returns isNew, the same as getStatus.
	 */
	public String getDetail() { return showTitle; }
	public String getBuyCount() { return sellNum; }
	public String getDiscount() { return nowPrice; }
	public String getFrom() { return showTitle; }
	public String getMidPicUrl() { return coverPath; }
	public String getShippingType() { return isNew; }
}
