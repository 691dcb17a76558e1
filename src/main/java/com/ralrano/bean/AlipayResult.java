package com.ralrano.bean;

/**
 * An Alipay call's result: the Retcode, the message and the pay URL.
 */
public class AlipayResult implements PayResult {

	private static final long serialVersionUID = 1L;

	private String retcode, message, payUrl;

	public String getValue1() { return retcode; }
	public void setValue1(String retcode) { this.retcode = retcode; }
	public void setValue2(String message) { this.message = message; }
	public void setValue3(String payUrl) { this.payUrl = payUrl; }
	public String getMessage() { return message; }
	public String getPayUrl() { return payUrl; }
	public String getStatus() { return retcode; }
	public String getResultCode() { return retcode; }
}
