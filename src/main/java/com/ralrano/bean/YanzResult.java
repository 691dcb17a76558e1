package com.ralrano.bean;

import java.io.Serializable;

/**
 * A coupon check's result as YanzSuccessActivity reads it; CouponCheck is one.
 */
public interface YanzResult extends Serializable {
	String getDetailFirst();
	String getDetailFourth();
	String getDetailSecond();
	String getDetailThird();
	String getMessage();
	String getOrderCode();
	String getStatus();
}
