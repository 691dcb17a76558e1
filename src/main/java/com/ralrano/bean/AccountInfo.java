package com.ralrano.bean;

/**
 * An account summary: Retcode, message, credit, phone, favourites, unpaid, paid, refunded and refundable order counts.
 */
public class AccountInfo {

	private String retcode, message, creditNum, phone, favNum, orderNoNum, orderPayNum, orderTuiNum, orderNoTuiNum;

	public String getBalance() { return creditNum; }
	public String getMessage() { return message; }
	public String getPhone() { return phone; }
	public String getRefundCount() { return orderTuiNum; }
	public String getStatus() { return retcode; }
	public String getUndeliveredCount() { return orderPayNum; }
	public String getUnpaidCount() { return orderNoNum; }
	public String getUnreceivedCount() { return orderNoTuiNum; }
	public String getValue1() { return retcode; }
	public void setValue1(String retcode) { this.retcode = retcode; }
	public void setValue2(String message) { this.message = message; }
	public void setValue3(String creditNum) { this.creditNum = creditNum; }
	public void setValue4(String phone) { this.phone = phone; }
	public void setValue5(String favNum) { this.favNum = favNum; }
	public void setValue6(String orderNoNum) { this.orderNoNum = orderNoNum; }
	public void setValue7(String orderPayNum) { this.orderPayNum = orderPayNum; }
	public void setValue8(String orderTuiNum) { this.orderTuiNum = orderTuiNum; }
	public void setValue9(String orderNoTuiNum) { this.orderNoTuiNum = orderNoTuiNum; }
}
