/*
 * Serializable profile of one user as shown on an author page: identity, personal details, follow
 * and fan counts, accumulated totals, and the follow relation coded as an int.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class AuthorInfoBean implements Serializable {
	public long userId;
	public String userPortrait;
	public String userNickname;
	public String userIntroduction;
	// 用户年龄
	public int age;
	public int sex;
	// 用户所在城市
	public String city;
	// 星座
	public String zodiac;

	public long followCount;
	public long fansCount;
	public long articleLikeCount;

	// 获得平台累计打赏
	public long supportCount;
	// 关注类型（1：未关注，2：已关注，3：互相关注）
	public int followType;

	public long inviteUserCount;
}
