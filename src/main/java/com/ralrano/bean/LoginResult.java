package com.ralrano.bean;

import java.io.Serializable;

/**
 * A login, register or favourite result: Retcode, message, uid, password, user name, face URL, isStore.
 */
public class LoginResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value1, value2, value3, value4, value5, value6, value7;

	public String getMessage() { return value2; }
	public String getPassword() { return value4; }
	public String getStatus() { return value1; }
	public String getUid() { return value3; }
	public String getUsername() { return value5; }
	public String getValue1() { return value1; }
	public String getValue2() { return value2; }
	public String getValue3() { return value3; }
	public String getValue5() { return value5; }
	public String getValue6() { return value6; }
	public String getValue7() { return value7; }
	public void setValue1(String value1) { this.value1 = value1; }
	public void setValue2(String value2) { this.value2 = value2; }
	public void setValue3(String value3) { this.value3 = value3; }
	public void setValue4(String value4) { this.value4 = value4; }
	public void setValue5(String value5) { this.value5 = value5; }
	public void setValue6(String value6) { this.value6 = value6; }
	public void setValue7(String value7) { this.value7 = value7; }
}
