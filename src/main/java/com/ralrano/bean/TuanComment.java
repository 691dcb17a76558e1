package com.ralrano.bean;

/**
 * A comment: value1 user name, value2 score, value3 text, value4 date, value5 page, value6 the comment count.
 */
public class TuanComment {

	private String value1, value2, value3, value4, value5, value6;

	public String getValue1() { return value1; }
	public String getValue2() { return value2; }
	public String getValue3() { return value3; }
	public String getValue4() { return value4; }
	public String getValue5() { return value5; }
	public String getValue6() { return value6; }
	public void setValue1(String value1) { this.value1 = value1; }
	public void setValue2(String value2) { this.value2 = value2; }
	public void setValue3(String value3) { this.value3 = value3; }
	public void setValue4(String value4) { this.value4 = value4; }
	public void setValue5(String value5) { this.value5 = value5; }
	public void setValue6(String value6) { this.value6 = value6; }
}
