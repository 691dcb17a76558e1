package com.ralrano.bean;

/**
 * An Alipay call's result: value1 the Retcode, value2 the message, value3 the pay URL.
 */
public class AlipayResult implements PayResult {

	private static final long serialVersionUID = 1L;

	private String value1, value2, value3;

	public String getValue1() { return value1; }
	public void setValue1(String value1) { this.value1 = value1; }
	public void setValue2(String value2) { this.value2 = value2; }
	public void setValue3(String value3) { this.value3 = value3; }
	public String getMessage() { return value2; }
	public String getPayUrl() { return value3; }
	public String getStatus() { return value1; }
	public String getResultCode() { return value1; }
}
