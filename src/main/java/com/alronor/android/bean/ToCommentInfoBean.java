/*
 * Serializable snapshot of the comment that a reply or like points to: its text and time, like and
 * reply counts, the commenter's identity and type, and attached media.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class ToCommentInfoBean implements Serializable {

	public long commentId;

	public String commentContent;

	/**
	 * 评论时间
	 */
	public long commentTime;

	/**
	 * 点赞数
	 */
	public int upCount;

	/**
	 * 评论者头像
	 */
	public String userPortrait;

	/**
	 * 评论者昵称
	 */
	public String userName;

	// 评论者介绍
	public String userIntroduction;

	/**
	 * 评论者用户ID
	 */
	public long userId;
	
	/**
	 * 回复数
	 */
	public int replyCount;
	
	/**
	 * 吐槽Id
	 */
	public long opinionId;
	
	/**
	 * 当前评论者身份（1：用户；2：情侣）
	 */
	public int userType;

	// 唯一Key
	public String userUniqueKey;

	/**
	 * Images are given twice, as URL strings here and as ImageMetaBean entries in imageList, while
	 * audioUrls and videoUrls hold metadata objects.
	 */
	public List<String> imageUrls;
	public List<ImageMetaBean> imageList;
	public List<AudioMetaBean> audioUrls;
	public List<VideoMetaBean> videoUrls;

	// 内容Id
	public String orderInfo;
}
