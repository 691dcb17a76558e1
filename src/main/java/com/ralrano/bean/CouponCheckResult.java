package com.ralrano.bean;

/**
 * A coupon check's result: a RecordSevenB.
 */
public class CouponCheckResult extends RecordSevenB {

	private static final long serialVersionUID = 1L;
}
