/*
 * Holds an account summary as plain strings. Several getters are named differently from the fields
 * they return.
 */
package com.ralrano.bean;

/**
 * An account summary: Retcode, message, credit, phone, favourites, unpaid, paid, refunded and refundable order counts.
 */
public class AccountInfo {

	/**
	 * favNum has a setter but no getter, so it is never read back through this class.
	 */
	private String retcode, message, creditNum, phone, favNum, orderNoNum, orderPayNum, orderTuiNum, orderNoTuiNum;

	/**
	 * The balance is the creditNum field.
	 */
	public String getBalance() { return creditNum; }
	public String getMessage() { return message; }
	public String getPhone() { return phone; }
	public String getRefundCount() { return orderTuiNum; }
	public String getRetcode() { return retcode; }
	/**
	 * getUndeliveredCount returns orderPayNum.
	 */
	public String getUndeliveredCount() { return orderPayNum; }
	public String getUnpaidCount() { return orderNoNum; }
	/**
	 * getUnreceivedCount returns orderNoTuiNum.
	 */
	public String getUnreceivedCount() { return orderNoTuiNum; }
	public void setCreditNum(String creditNum) { this.creditNum = creditNum; }
	public void setFavNum(String favNum) { this.favNum = favNum; }
	public void setMessage(String message) { this.message = message; }
	public void setOrderNoNum(String orderNoNum) { this.orderNoNum = orderNoNum; }
	public void setOrderNoTuiNum(String orderNoTuiNum) { this.orderNoTuiNum = orderNoTuiNum; }
	public void setOrderPayNum(String orderPayNum) { this.orderPayNum = orderPayNum; }
	public void setOrderTuiNum(String orderTuiNum) { this.orderTuiNum = orderTuiNum; }
	public void setPhone(String phone) { this.phone = phone; }
	public void setRetcode(String retcode) { this.retcode = retcode; }
}
