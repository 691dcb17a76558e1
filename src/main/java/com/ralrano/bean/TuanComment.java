package com.ralrano.bean;

/**
 * A comment (commentList): user name, score s1, text, date, and the list's page and tuan_count.
 */
public class TuanComment {

	private String username, s1, message, dateline, page, tuanCount;

	public String getValue1() { return username; }
	public String getValue2() { return s1; }
	public String getValue3() { return message; }
	public String getValue4() { return dateline; }
	public String getValue5() { return page; }
	public String getValue6() { return tuanCount; }
	public void setValue1(String username) { this.username = username; }
	public void setValue2(String s1) { this.s1 = s1; }
	public void setValue3(String message) { this.message = message; }
	public void setValue4(String dateline) { this.dateline = dateline; }
	public void setValue5(String page) { this.page = page; }
	public void setValue6(String tuanCount) { this.tuanCount = tuanCount; }
}
