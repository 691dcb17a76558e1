/*
 * Holds one comment row as strings. The score is stored in s1 but set and read through setScore
 * and getScore.
 */
package com.ralrano.bean;

/**
 * A comment (commentList): user name, score s1, text, date, and the list's page and tuan_count.
 */
public class TuanComment {

	/**
	 * Every row carries its own page and tuanCount, and nothing here checks that rows agree.
	 * dateline is kept as raw text and never parsed.
	 */
	private String username, s1, message, dateline, page, tuanCount;

	public String getDateline() { return dateline; }
	public String getMessage() { return message; }
	public String getPage() { return page; }
	public String getScore() { return s1; }
	public String getTuanCount() { return tuanCount; }
	public String getUsername() { return username; }
	public void setDateline(String dateline) { this.dateline = dateline; }
	public void setMessage(String message) { this.message = message; }
	public void setPage(String page) { this.page = page; }
	public void setScore(String s1) { this.s1 = s1; }
	public void setTuanCount(String tuanCount) { this.tuanCount = tuanCount; }
	public void setUsername(String username) { this.username = username; }
}
