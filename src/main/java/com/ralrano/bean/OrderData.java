package com.ralrano.bean;

import java.io.Serializable;

/**
 * An order as the web payment reads it; OrderRecord is one.
 */
public interface OrderData extends Serializable {
	String getOrderNo();
}
