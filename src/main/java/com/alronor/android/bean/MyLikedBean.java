/*
 * Serializable record of one like or down-vote with the acting user's details. likeSubjectType
 * tells what was targeted, and toArticleInfo, toCommentInfo and toReplyInfo carry the target's
 * details.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class MyLikedBean implements Serializable {

	public long likeId;

	public long commentId;

	/**
	 * 回复时间
	 */
	public long createTime;

	/**
	 * 点踩者头像
	 */
	public String portrait;

	/**
	 * 点踩者昵称
	 */
	public String userName;

	/**
	 * 点踩者简介
	 */
	public String introduction;

	/**
	 * 点踩者用户ID
	 */
	public long userId;

	/**
	 * 被点踩内容类型(一:评论; 二：文章;  三：回复)
	 */
	public int likeSubjectType;

	public UgcFeedBean toArticleInfo;

	public ToCommentInfoBean toCommentInfo;

	public ToReplyInfoBean toReplyInfo;

	public long articleId;
}
