/*
 * Serializable summary of one user for list display, with the follow state and the user type as
 * int codes.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class PersonBean implements Serializable {
	public long userId;
	public String userPortrait;
	public String userNickname;
	public String userIntroduction;
	// 0:未关注; 1:已关注; 2:互相关注
	public int isFollow;
	public int userType;// 用户类型（1：官方；2：自媒体；3：情侣）

	public String userUniqueKey;// 匿名用户个人信息页的唯一键
}
