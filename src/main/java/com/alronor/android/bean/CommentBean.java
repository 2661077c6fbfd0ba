/*
 * Serializable record of one comment: the author's details, vote and reply counts, status flags as
 * int codes, attached media, and a list of replies as CommentReplyBean.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

	public long commentId;

	/**
	 * 回复内容
	 */
	public String comment;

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
	 * 评论者头像
	 */
	public String portrait;

	/**
	 * 评论者昵称
	 */
	public String commentator;

	/**
	 * 评论者键值来啦唯一标示
	 */
	public String commentatorId;

	/**
	 * 评论者用户介绍
	 */
	public String introduction;

	// 吐槽Id
	public long opinionId;

	// 回复数目
	public int replyCount;

	// 内容Id
	public String orderInfo;

	// 评论者当前身份类型（1：用户；2：情侣）
	public int userType;

	// 是否为vip（1：否；2：是）
	public int isVip;

	// 评论者类型（一:用户；二：大v；三：官方号）
	public int isAnon;

	// 置顶标志（0:否; 1:是）
	public int isTop;

	// 删除标示（0:不删除; 1:删除）
	public int isDelete;

	/**
	 * Images appear both as plain URL strings here and as ImageMetaBean entries in imageList.
	 */
	public List<String> imageUrls;

	public List<CommentReplyBean> replyList;

	public List<ImageMetaBean> imageList;
	/**
	 * Despite their names, audioUrls and videoUrls hold metadata objects that each carry their own
	 * URL, not plain strings.
	 */
	public List<AudioMetaBean> audioUrls;
	public List<VideoMetaBean> videoUrls;

	public String userUniqueKey;

}
