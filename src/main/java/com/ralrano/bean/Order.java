package com.ralrano.bean;

/**
 * An order row: orderid, tid, uid, username, phone, subject, buynum, buytime, nowprice, -, totalmoney, coverpath, showstatus, page, iscomment, count, ss, cc, type, expressid, addressid.
 */
public class Order {

	private String value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18, value19, value20, value21;

	public String getValue1() { return value1; }
	public String getValue2() { return value2; }
	public String getValue3() { return value3; }
	public String getValue4() { return value4; }
	public String getValue5() { return value5; }
	public String getValue6() { return value6; }
	public String getValue7() { return value7; }
	public String getValue8() { return value8; }
	public String getValue10() { return value10; }
	public String getValue11() { return value11; }
	public String getValue12() { return value12; }
	public String getValue13() { return value13; }
	public String getValue14() { return value14; }
	public String getValue15() { return value15; }
	public String getValue16() { return value16; }
	public String getValue17() { return value17; }
	public String getValue18() { return value18; }
	public void setValue1(String value1) { this.value1 = value1; }
	public void setValue2(String value2) { this.value2 = value2; }
	public void setValue3(String value3) { this.value3 = value3; }
	public void setValue4(String value4) { this.value4 = value4; }
	public void setValue5(String value5) { this.value5 = value5; }
	public void setValue6(String value6) { this.value6 = value6; }
	public void setValue7(String value7) { this.value7 = value7; }
	public void setValue8(String value8) { this.value8 = value8; }
	public void setValue9(String value9) { this.value9 = value9; }
	public void setValue11(String value11) { this.value11 = value11; }
	public void setValue12(String value12) { this.value12 = value12; }
	public void setValue13(String value13) { this.value13 = value13; }
	public void setValue14(String value14) { this.value14 = value14; }
	public void setValue15(String value15) { this.value15 = value15; }
	public void setValue16(String value16) { this.value16 = value16; }
	public void setValue17(String value17) { this.value17 = value17; }
	public void setValue18(String value18) { this.value18 = value18; }
	public void setValue19(String value19) { this.value19 = value19; }
	public void setValue20(String value20) { this.value20 = value20; }
	public void setValue21(String value21) { this.value21 = value21; }
}
