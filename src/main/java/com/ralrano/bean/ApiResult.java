package com.ralrano.bean;

/**
 * A call's result: value1 the Retcode ("1" = success), value2 the message.
 */
public class ApiResult {

	private String value1, value2;

	public String getCode() { return value1; }
	public String getMessage() { return value2; }
	public String getStatus() { return value1; }
	public String getValue1() { return value1; }
	public String getValue2() { return value2; }
	public void setValue1(String value1) { this.value1 = value1; }
	public void setValue2(String value2) { this.value2 = value2; }
}
