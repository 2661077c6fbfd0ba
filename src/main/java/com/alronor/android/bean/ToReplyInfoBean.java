/*
 * Serializable snapshot of the reply being answered. It holds the reply's text, time and ID, the
 * replier's name, introduction, ID, type, portrait and unique key, and the attached media.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class ToReplyInfoBean implements Serializable {

	/**
	 * 被回复者内容
	 */
	public String toReplyContent;

	/**
	 * 评论时间
	 */
	public long toReplyCreateTime;

	/**
	 * 被评论者昵称
	 */
	public String toReplierName;

	/**
	 * 被评论者介绍
	 */
	public String toReplierIntroduction;

	/**
	 * 被评论用户ID
	 */
	public long toReplierId;
	public int toReplierType;

	public long toReplyId;

	public List<String> imageUrls;
	public List<ImageMetaBean> imageList;
	public List<AudioMetaBean> audioUrls;
	public List<VideoMetaBean> videoUrls;

	public String toReplierPortrait;

	// 内容Id
	public String orderInfo;

	// 当前用户唯一键
	public String toReplierUniqueKey;

}
