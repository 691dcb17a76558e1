package com.ralrano.bean;

import java.io.Serializable;

/**
 * A deal's details; RecordTwentyFour is one.
 */
public interface TuanDetail extends Serializable {
}
