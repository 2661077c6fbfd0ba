/*
 * Serializable record of one reply: who replied and their details, the text and time, and the
 * comment and reply it answers through toCommentInfo and toReplyInfo. It also holds attached media
 * and the IDs of the related article and comment.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class ReplyMessageBean implements Serializable {

	public long replyId;

	/**
	 * 回复内容
	 */
	public String replyContent;

	/**
	 * 回复时间
	 */
	public long createTime;

	/**
	 * 回复者头像
	 */
	public String portrait;

	/**
	 * 回复者昵称
	 */
	public String replierName;

	/**
	 * 回复者简介
	 */
	public String introduction;

	/**
	 * 回复用户ID
	 */
	public long replierId;

	/**
	 * 回复者当前身份类型（1：用户；2：情侣）
	 */
	public int replierType;

	public ToCommentInfoBean toCommentInfo;
	public ToReplyInfoBean toReplyInfo;

	public List<String> imageUrls;
	public List<ImageMetaBean> imageList;
	public List<AudioMetaBean> audioUrls;
	public List<VideoMetaBean> videoUrls;

	// 内容Id
	public String orderInfo;

	// 原文Id
	public long articleId;

	// 评论Id
	public long commentId;

	// 唯一Key
	public String userUniqueKey;


}
