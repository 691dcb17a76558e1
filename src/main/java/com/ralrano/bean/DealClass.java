package com.ralrano.bean;

/**
 * A deal class: value1 id, value2 name, value3 display order, value4 the number of classes, value5 its deal count.
 */
public class DealClass {

	private String value1, value2, value3, value4, value5;

	public String getValue1() { return value1; }
	public String getValue2() { return value2; }
	public String getValue4() { return value4; }
	public void setValue1(String value1) { this.value1 = value1; }
	public void setValue2(String value2) { this.value2 = value2; }
	public void setValue3(String value3) { this.value3 = value3; }
	public void setValue4(String value4) { this.value4 = value4; }
	public void setValue5(String value5) { this.value5 = value5; }
}
