package com.ralrano.bean;

/**
 * A favourite's result: a RecordSeven.
 */
public class FavoriteResult extends RecordSeven {

	private static final long serialVersionUID = 1L;
}
