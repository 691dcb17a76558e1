package com.ralrano.bean;

import java.io.Serializable;

/**
 * A deal's details; DealDetail is one.
 */
public interface TuanDetail extends Serializable {
}
