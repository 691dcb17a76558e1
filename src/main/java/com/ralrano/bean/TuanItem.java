package com.ralrano.bean;

/**
 * A deal row as the nearby list reads it; Deal is one.
 */
public interface TuanItem {
	String getDetail();
	String getDistance();
	String getId();
	String getImageUrl();
	String getNowPrice();
	String getPrice();
	String getStatus();
	String getTitle();
	String getTotalCount();
}
