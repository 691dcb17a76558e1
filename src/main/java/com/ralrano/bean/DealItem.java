package com.ralrano.bean;

/**
 * A deal row as DealListAdapter reads it; Deal is one.
 */
public interface DealItem {
	String getBuyCount();
	String getDiscount();
	String getFrom();
	String getMidPicUrl();
	String getOriginalPrice();
	String getShippingType();
	String getTitle();
}
