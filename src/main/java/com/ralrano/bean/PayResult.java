package com.ralrano.bean;

/**
 * The Alipay return's answer; AlipayResult is one.
 */
public interface PayResult extends WebPayInfo {
}
