/*
 * Carries a login, register or favourite reply as plain strings, with a getter and a setter for
 * each field. It is Serializable, so every field, password included, is part of its serialized
 * form. FavoriteResult reuses it unchanged.
 */
package com.ralrano.bean;

import java.io.Serializable;

/**
 * A login, register or favourite result: Retcode, message, uid, password, user name, face URL, isStore.
 */
public class LoginResult implements Serializable {

	/**
	 * Kept fixed so serialized copies stay readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String retcode, message, uid, password, username, faceUrl, isStore;

	public String getMessage() { return message; }
	public String getPassword() { return password; }
	public String getRetcode() { return retcode; }
	public String getUid() { return uid; }
	public String getUsername() { return username; }
	public String getFaceUrl() { return faceUrl; }
	public String getIsStore() { return isStore; }
	public void setRetcode(String retcode) { this.retcode = retcode; }
	public void setMessage(String message) { this.message = message; }
	public void setUid(String uid) { this.uid = uid; }
	public void setPassword(String password) { this.password = password; }
	public void setUsername(String username) { this.username = username; }
	public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
	public void setIsStore(String isStore) { this.isStore = isStore; }
}
