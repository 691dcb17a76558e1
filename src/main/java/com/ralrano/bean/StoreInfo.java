/*
 * Holds a merchant shop reply as strings. getStatus and getRetcode return the same retcode, and
 * getPhone reads tel. Unlike the coupon and order beans, it is not Serializable.
 */
package com.ralrano.bean;

/**
 * A merchant's shop (storeinfo): Retcode, message, shop id, name, phone, contact, address, money and blocked money.
 */
public class StoreInfo {

	/**
	 * money and blockedMoney are kept as received text, and no arithmetic is done on them here, so
	 * their format is whatever the reply sends.
	 */
	private String retcode, message, storeUid, storeName, tel, linkman, address, money, blockedMoney;

	public String getLinkman() { return linkman; }
	public String getAddress() { return address; }
	public String getMessage() { return message; }
	public String getPhone() { return tel; }
	public String getRetcode() { return retcode; }
	public String getStatus() { return retcode; }
	public String getMoney() { return money; }
	public String getStoreName() { return storeName; }
	public String getBlockedMoney() { return blockedMoney; }
	public void setAddress(String address) { this.address = address; }
	public void setBlockedMoney(String blockedMoney) { this.blockedMoney = blockedMoney; }
	public void setLinkman(String linkman) { this.linkman = linkman; }
	public void setMessage(String message) { this.message = message; }
	public void setMoney(String money) { this.money = money; }
	public void setRetcode(String retcode) { this.retcode = retcode; }
	public void setStoreName(String storeName) { this.storeName = storeName; }
	public void setStoreUid(String storeUid) { this.storeUid = storeUid; }
	public void setTel(String tel) { this.tel = tel; }
}
