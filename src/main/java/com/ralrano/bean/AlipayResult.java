package com.ralrano.bean;

/**
 * An Alipay call's result: the Retcode, the message and the pay URL.
 */
public class AlipayResult implements PayResult {

	private static final long serialVersionUID = 1L;

	private String retcode, message, payUrl;

	public void setMessage(String message) { this.message = message; }
	public void setPayUrl(String payUrl) { this.payUrl = payUrl; }
	public void setRetcode(String retcode) { this.retcode = retcode; }
	public String getMessage() { return message; }
	public String getPayUrl() { return payUrl; }
	public String getStatus() { return retcode; }
	public String getResultCode() { return retcode; }
}
