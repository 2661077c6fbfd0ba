/*
 * Serializable record of one reply under a comment: the reply text and time, vote counts, the
 * details of the user being replied to, and attached media. toReplyInfo nests a ToReplyInfoBean
 * for the reply being answered.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class CommentReplyBean implements Serializable {

	public long commentId;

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
	 * 点赞数
	 */
	public int upCount;

	/**
	 * 点踩数
	 */
	public int downCount;

	/**
	 * 被回复人头像
	 */
	public String portrait;

	/**
	 * 被回复人昵称
	 */
	public String replier;

	/**
	 * 被回复人简介
	 */
	public String introduction;

	/**
	 * 被评论用户ID
	 */
	public long replierId;

	/**
	 * 被回复者当前身份类型（1：用户；2：情侣）
	 */
	public int replierType;

	/**
	 * 回复者类型（一:用户；二：大v；三：官方号）
	 */
	public int isAnon;

	public ToReplyInfoBean toReplyInfo;

	public List<String> imageUrls;

	public List<ImageMetaBean> imageList;

	/**
	 * The audio and video entries are metadata objects that carry their own URLs, not URL strings.
	 */
	public List<AudioMetaBean> audioUrls;

	public List<VideoMetaBean> videoUrls;

	// 内容Id
	public String orderInfo;

	public int isDelete;

	public String userUniqueKey;
}
