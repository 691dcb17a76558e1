package com.ralrano.bean;

/**
 * The Alipay return's answer; RecordThree is one.
 */
public interface PayResult extends WebPayInfo {
}
