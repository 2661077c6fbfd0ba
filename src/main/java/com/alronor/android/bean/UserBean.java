/*
 * Serializable user profile: account IDs, mobile number, nickname and avatar, coin and balance, a
 * check-in flag, and personal details as int codes and strings. It also holds identity and payment
 * details.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

	public String id;
	public String fireId;
	public String mobile;
	public String nickname;
	public String imageUrl;
	/**
	 * Coin and balance are strings, so any numeric use needs parsing first.
	 */
	public String coin;
	public String balance;

	// 0代表用户未签到; 1代表用户已签到
	public int isSignIn;
	public String brief;
	public String tag;

	public int sex;
	public int height;
	public int weight;
	public String birth;
	public String city;
	public String address;
	public int emotion;
	public int education;
	public int income;
	public String career;
	public String industry;


	/**
	 * 用于注册IM系统
	 */
	public String imId;

	/**
	 * 身份证号码
	 */
	public String idNumber;

	/**
	 * 真实姓名
	 */
	public String realName;

	/**
	 * 身份认证机构
	 */
	public String idSignOrgName;

	/**
	 * 民族
	 */
	public String nation;

	/**
	 * 支付宝UID
	 */
	public String alipayUid;

	/**
	 * 支付宝姓名
	 */
	public String alipayName;
}
