package com.ralrano.bean;

/**
 * A call's result: the Retcode ("1" = success) and the message.
 */
public class ApiResult {

	private String retcode, message;

	public String getMessage() { return message; }
	public String getRetcode() { return retcode; }
	public void setMessage(String message) { this.message = message; }
	public void setRetcode(String retcode) { this.retcode = retcode; }
}
