package com.ralrano.bean;

/**
 * An account summary: Retcode, message, credit, phone, favourites, unpaid, paid, refunded and refundable order counts.
 */
public class AccountInfo {

	private String value1, value2, value3, value4, value5, value6, value7, value8, value9;

	public String getBalance() { return value3; }
	public String getMessage() { return value2; }
	public String getPhone() { return value4; }
	public String getRefundCount() { return value8; }
	public String getStatus() { return value1; }
	public String getUndeliveredCount() { return value7; }
	public String getUnpaidCount() { return value6; }
	public String getUnreceivedCount() { return value9; }
	public String getValue1() { return value1; }
	public void setValue1(String value1) { this.value1 = value1; }
	public void setValue2(String value2) { this.value2 = value2; }
	public void setValue3(String value3) { this.value3 = value3; }
	public void setValue4(String value4) { this.value4 = value4; }
	public void setValue5(String value5) { this.value5 = value5; }
	public void setValue6(String value6) { this.value6 = value6; }
	public void setValue7(String value7) { this.value7 = value7; }
	public void setValue8(String value8) { this.value8 = value8; }
	public void setValue9(String value9) { this.value9 = value9; }
}
