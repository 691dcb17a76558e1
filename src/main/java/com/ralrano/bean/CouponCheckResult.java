package com.ralrano.bean;

/**
 * A coupon check's result: a CouponCheck.
 */
public class CouponCheckResult extends CouponCheck {

	private static final long serialVersionUID = 1L;
}
