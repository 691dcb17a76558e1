package com.ralrano.bean;

/**
 * A coupon: tid, uid, subject, status, refund flags, now price, price, number, password, validity, cover, page, count.
 */
public class Coupon {

	private String value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14;

	public String getValue1() { return value1; }
	public String getValue3() { return value3; }
	public String getValue7() { return value7; }
	public String getValue8() { return value8; }
	public String getValue9() { return value9; }
	public String getValue10() { return value10; }
	public String getValue11() { return value11; }
	public String getValue12() { return value12; }
	public String getValue13() { return value13; }
	public String getValue14() { return value14; }
	public void setCouponDate(String value11) { this.value11 = value11; }
	public void setCouponNumber(String value9) { this.value9 = value9; }
	public void setCouponPassword(String value10) { this.value10 = value10; }
	public void setExtra(String value12) { this.value12 = value12; }
	public void setSubject(String value3) { this.value3 = value3; }
	public void setValue1(String value1) { this.value1 = value1; }
	public void setValue2(String value2) { this.value2 = value2; }
	public void setValue3(String value3) { this.value3 = value3; }
	public void setValue4(String value4) { this.value4 = value4; }
	public void setValue5(String value5) { this.value5 = value5; }
	public void setValue6(String value6) { this.value6 = value6; }
	public void setValue7(String value7) { this.value7 = value7; }
	public void setValue9(String value9) { this.value9 = value9; }
	public void setValue10(String value10) { this.value10 = value10; }
	public void setValue11(String value11) { this.value11 = value11; }
	public void setValue12(String value12) { this.value12 = value12; }
	public void setValue13(String value13) { this.value13 = value13; }
	public void setValue14(String value14) { this.value14 = value14; }
}
