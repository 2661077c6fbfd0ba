/*
 * Serializable Weixin login result: the access token, the open ID and the user profile with its
 * token.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class WeixinLoginBean implements Serializable {

	public String wxAccessToken;

	public String wxOpenId;

	public UserProfileBean userInfoWithToken;
}
