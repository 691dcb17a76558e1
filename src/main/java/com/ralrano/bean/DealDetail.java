/*
 * Holds one deal's detail reply as strings set field by field and serves it as a TuanDetail. The
 * getters rename server fields for the detail screen, and getGoodRate is the only one that
 * computes a value. Through TuanDetail it is Serializable, so every field is part of its
 * serialized form.
 */
package com.ralrano.bean;

/**
 * A deal with its shop (shang) and rates (comment: Hits rated, hHits good, zHits middle, cHits bad, ccount comments).
 */
public class DealDetail implements TuanDetail {

	private static final long serialVersionUID = 1L;

	private String tid, showTitle, coverPath, nowPrice, price, sellNum, overTimeWap, suishitui, guoqitui, yuyue, cue, message, description, news, storeName, address, tel, dituX, dituY, hits, hHits, zHits, cHits, cCount;

	public String getBuyCount() { return sellNum; }
	public String getContent() { return description; }
	public String getEndTime() { return overTimeWap; }
	/**
	 * Both flags are handed out as raw strings from suishitui and guoqitui, with no parsing here.
	 */
	public String getGood1Flag() { return suishitui; }
	public String getGood2Flag() { return guoqitui; }
	/**
	 * Gives the share of good rates as a whole percent, truncated by integer division. hHits "45"
	 * over hits "60" gives 4500 / 60, which returns "75", and "2" over "3" gives "66". A null,
	 * empty or "0" hits returns "" before any parsing, which also keeps the division from dividing
	 * by zero. Otherwise both strings must parse as int, or Integer.parseInt throws
	 * NumberFormatException.
	 */
	public String getGoodRate() { return hits == null || hits.equals("") || hits.equals("0") ? "" : String.valueOf(Integer.parseInt(hHits) * 100 / Integer.parseInt(hits)); }
	public String getId() { return tid; }
	/**
	 * getImagePath and getImages both return the single coverPath.
	 */
	public String getImagePath() { return coverPath; }
	public String getImages() { return coverPath; }
	public String getIntroHtml() { return message; }
	/**
	 * Latitude comes from dituY and longitude from dituX, so the two setters must be fed in that
	 * pairing.
	 */
	public String getLatitude() { return dituY; }
	public String getLongitude() { return dituX; }
	public String getNoticeHtml() { return cue; }
	public String getNowPrice() { return nowPrice; }
	public String getPrice() { return price; }
	public String getRateCount() { return hits; }
	public String getShopAddress() { return address; }
	public String getShopName() { return storeName; }
	public String getShopPhone() { return tel; }
	public String getSpecials() { return news; }
	public String getTitle() { return showTitle; }
	/**
	 * Returns the same tid as getId.
	 */
	public String getTuanId() { return tid; }
	public void setAddress(String address) { this.address = address; }
	public void setCCount(String cCount) { this.cCount = cCount; }
	public void setCHits(String cHits) { this.cHits = cHits; }
	public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
	public void setCue(String cue) { this.cue = cue; }
	public void setDescription(String description) { this.description = description; }
	public void setDituX(String dituX) { this.dituX = dituX; }
	public void setDituY(String dituY) { this.dituY = dituY; }
	public void setGuoqitui(String guoqitui) { this.guoqitui = guoqitui; }
	public void setHHits(String hHits) { this.hHits = hHits; }
	public void setHits(String hits) { this.hits = hits; }
	public void setMessage(String message) { this.message = message; }
	public void setNews(String news) { this.news = news; }
	public void setNowPrice(String nowPrice) { this.nowPrice = nowPrice; }
	public void setOverTimeWap(String overTimeWap) { this.overTimeWap = overTimeWap; }
	public void setPrice(String price) { this.price = price; }
	public void setSellNum(String sellNum) { this.sellNum = sellNum; }
	public void setShowTitle(String showTitle) { this.showTitle = showTitle; }
	public void setStoreName(String storeName) { this.storeName = storeName; }
	public void setSuishitui(String suishitui) { this.suishitui = suishitui; }
	public void setTel(String tel) { this.tel = tel; }
	public void setTid(String tid) { this.tid = tid; }
	public void setYuyue(String yuyue) { this.yuyue = yuyue; }
	public void setZHits(String zHits) { this.zHits = zHits; }
}
