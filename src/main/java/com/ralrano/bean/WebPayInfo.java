package com.ralrano.bean;

import java.io.Serializable;

/**
 * An Alipay answer (status, message, pay URL); AlipayResult is one.
 */
public interface WebPayInfo extends Serializable {
	String getMessage();
	String getPayUrl();
	String getStatus();
	String getResultCode();
}
