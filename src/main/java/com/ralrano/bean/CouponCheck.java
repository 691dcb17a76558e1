/*
 * Carries one coupon check's reply as strings and serves it through YanzResult. The four detail
 * getters read status, periodDate, orderId and subject, in that order, and getOrderCode reads
 * number.
 */
package com.ralrano.bean;

/**
 * A coupon check: the Retcode (getStatus), message, the coupon's number, state text, validity, order id and deal.
 */
public class CouponCheck implements YanzResult {

	private static final long serialVersionUID = 1L;

	private String retcode, message, number, status, periodDate, orderId, subject;

	public String getRetcode() { return retcode; }
	/**
	 * Returns the same value as getRetcode, so a YanzResult caller reading getStatus sees the
	 * reply code, not the status field.
	 */
	public String getStatus() { return retcode; }
	public void setMessage(String message) { this.message = message; }
	public void setNumber(String number) { this.number = number; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setPeriodDate(String periodDate) { this.periodDate = periodDate; }
	public void setRetcode(String retcode) { this.retcode = retcode; }
	public void setStatus(String status) { this.status = status; }
	public void setSubject(String subject) { this.subject = subject; }
	public String getDetailFirst() { return status; }
	public String getDetailFourth() { return subject; }
	public String getDetailSecond() { return periodDate; }
	public String getDetailThird() { return orderId; }
	public String getMessage() { return message; }
	public String getOrderCode() { return number; }
}
