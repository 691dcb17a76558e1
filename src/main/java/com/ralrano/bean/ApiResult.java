package com.ralrano.bean;

/**
 * A call's result: the Retcode ("1" = success) and the message.
 */
public class ApiResult {

	private String retcode, message;

	public String getCode() { return retcode; }
	public String getMessage() { return message; }
	public String getStatus() { return retcode; }
	public String getValue1() { return retcode; }
	public String getValue2() { return message; }
	public void setValue1(String retcode) { this.retcode = retcode; }
	public void setValue2(String message) { this.message = message; }
}
