/*
 * Serializable login result: the user record, a token and the password salt.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class UserProfileBean implements Serializable {

	public UserBean user;
	public String token;

	/**
	 * 密码盐
	 */
	public String salt;
}
