/*
 * One bean serves several replies: an order created or paid, an express option and a delivery
 * address. Any field may therefore be null when the reply at hand carries none. Several getters
 * are aliases for one field so the same object fits each screen. Through OrderData it is
 * Serializable and can go whole into an Intent extra, as AddressEditClickListener does under
 * "orderBean".
 */
package com.ralrano.bean;

/**
 * An order (create or pay result), an express option or a delivery address; getStatus is the Retcode, getOrderStatus the order's.
 */
public class OrderRecord implements OrderData {

	private static final long serialVersionUID = 1L;

	private String retcode, message, uid, tid, orderId, status, subject, phone, buyNum, totalMoney, payType, showTitle, nowPrice, type, expressMoney, creditNum, cash, expressId, expressName, firstPrice, name, addressId, province, city, town, address, tel, zip;

	public String getAddressId() { return addressId; }
	public String getCity() { return city; }
	/**
	 * getConsigneeName and getReceiverName both return name.
	 */
	public String getConsigneeName() { return name; }
	/**
	 * getDeliveryType and getType both return type.
	 */
	public String getDeliveryType() { return type; }
	/**
	 * The district is read from town.
	 */
	public String getDistrict() { return town; }
	public String getExpressId() { return expressId; }
	public String getExpressName() { return expressName; }
	public String getMessage() { return message; }
	public String getOrderId() { return orderId; }
	/**
	 * getOrderNo, required by OrderData, returns the same orderId as getOrderId.
	 */
	public String getOrderNo() { return orderId; }
	/**
	 * Falls back to tel only when phone is null. A record with phone unset and tel "123" gives
	 * "123", but an empty phone "" is returned as is, hiding tel.
	 */
	public String getPhone() { return phone != null ? phone : tel; }
	/**
	 * The price handed out is nowPrice, not firstPrice.
	 */
	public String getPrice() { return nowPrice; }
	public String getProductName() { return subject; }
	public String getProvince() { return province; }
	public String getReceiverName() { return name; }
	/**
	 * Reads tel directly, without the phone fallback of getPhone.
	 */
	public String getReceiverPhone() { return tel; }
	public String getRetcode() { return retcode; }
	public String getStreet() { return address; }
	/**
	 * getStreet and getStreetAddress both return address.
	 */
	public String getStreetAddress() { return address; }
	public String getShowTitle() { return showTitle; }
	public String getType() { return type; }
	public String getUserId() { return uid; }
	public String getZipCode() { return zip; }
	public void setAddress(String address) { this.address = address; }
	public void setAddressId(String addressId) { this.addressId = addressId; }
	public void setBuyNum(String buyNum) { this.buyNum = buyNum; }
	public void setCash(String cash) { this.cash = cash; }
	public void setCity(String city) { this.city = city; }
	public void setCreditNum(String creditNum) { this.creditNum = creditNum; }
	public void setExpressId(String expressId) { this.expressId = expressId; }
	public void setExpressMoney(String expressMoney) { this.expressMoney = expressMoney; }
	public void setExpressName(String expressName) { this.expressName = expressName; }
	public void setFirstPrice(String firstPrice) { this.firstPrice = firstPrice; }
	public void setMessage(String message) { this.message = message; }
	public void setName(String name) { this.name = name; }
	public void setNowPrice(String nowPrice) { this.nowPrice = nowPrice; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setPayType(String payType) { this.payType = payType; }
	public void setPhone(String phone) { this.phone = phone; }
	public void setProvince(String province) { this.province = province; }
	public void setRetcode(String retcode) { this.retcode = retcode; }
	public void setShowTitle(String showTitle) { this.showTitle = showTitle; }
	public void setStatus(String status) { this.status = status; }
	public void setSubject(String subject) { this.subject = subject; }
	public void setTel(String tel) { this.tel = tel; }
	public void setTid(String tid) { this.tid = tid; }
	public void setTotalMoney(String totalMoney) { this.totalMoney = totalMoney; }
	public void setTown(String town) { this.town = town; }
	public void setType(String type) { this.type = type; }
	public void setUid(String uid) { this.uid = uid; }
	public void setZip(String zip) { this.zip = zip; }
	/**
	 * Returns the order's own status; the reply code is read through getRetcode.
	 */
	public String getOrderStatus() { return status; }
	public String getPayMode() { return payType; }
	public String getTotalAmount() { return totalMoney; }
}
