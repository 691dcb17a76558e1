/*
 * Holds one row of the order list as strings set field by field and read back one getter per
 * field. Unlike OrderRecord it is not Serializable.
 */
package com.ralrano.bean;

/**
 * An order row (orderlist); price is not sent by the server, page and tuanCount are the list's.
 */
public class Order {

	/**
	 * All values stay as received text, and no getter converts or checks them, so the caller
	 * parses money, counts and times if it needs to.
	 */
	private String orderId, tid, uid, username, phone, subject, buyNum, buyTime, nowPrice, price, totalMoney, coverPath, showStatus, page, isComment, tuanCount, ss, cc, type, expressId, addressId;

	public String getOrderId() { return orderId; }
	public String getTid() { return tid; }
	public String getUid() { return uid; }
	public String getUsername() { return username; }
	public String getPhone() { return phone; }
	public String getSubject() { return subject; }
	public String getBuyNum() { return buyNum; }
	public String getBuyTime() { return buyTime; }
	public String getPrice() { return price; }
	/**
	 * totalMoney is returned as given; it is not computed from buyNum.
	 */
	public String getTotalMoney() { return totalMoney; }
	public String getCoverPath() { return coverPath; }
	public String getShowStatus() { return showStatus; }
	/**
	 * Each row holds its own copy of page and tuanCount, and nothing here keeps them equal across
	 * rows.
	 */
	public String getPage() { return page; }
	public String getIsComment() { return isComment; }
	public String getTuanCount() { return tuanCount; }
	public String getSs() { return ss; }
	public String getCc() { return cc; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setTid(String tid) { this.tid = tid; }
	public void setUid(String uid) { this.uid = uid; }
	public void setUsername(String username) { this.username = username; }
	public void setPhone(String phone) { this.phone = phone; }
	public void setSubject(String subject) { this.subject = subject; }
	public void setBuyNum(String buyNum) { this.buyNum = buyNum; }
	public void setBuyTime(String buyTime) { this.buyTime = buyTime; }
	public void setNowPrice(String nowPrice) { this.nowPrice = nowPrice; }
	public void setTotalMoney(String totalMoney) { this.totalMoney = totalMoney; }
	public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
	public void setShowStatus(String showStatus) { this.showStatus = showStatus; }
	public void setPage(String page) { this.page = page; }
	public void setIsComment(String isComment) { this.isComment = isComment; }
	public void setTuanCount(String tuanCount) { this.tuanCount = tuanCount; }
	public void setSs(String ss) { this.ss = ss; }
	public void setCc(String cc) { this.cc = cc; }
	public void setType(String type) { this.type = type; }
	public void setExpressId(String expressId) { this.expressId = expressId; }
	public void setAddressId(String addressId) { this.addressId = addressId; }
}
