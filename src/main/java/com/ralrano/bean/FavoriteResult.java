package com.ralrano.bean;

/**
 * A favourite's result: a LoginResult.
 */
public class FavoriteResult extends LoginResult {

	private static final long serialVersionUID = 1L;
}
