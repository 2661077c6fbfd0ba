/*
 * Serializable summary of the article a comment points to: title, read and like counts, post time,
 * content type code and attached media.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class ToArticleInfoBean implements Serializable {

	public long articleId;

	/**
	 * 评论的文章标题
	 */
	public String title;

	/**
	 * 阅读数
	 */
	public int readCount;

	/**
	 * 点赞数
	 */
	public int upCount;
	
	/**
	 * 原文发布时间
	 */
	public long postTime;
	
	/**
	 * 文章主图Url
	 */
	public List<String> imageUrls;
	
	public List<ImageMetaBean> imageList;
	/**
	 * The audio and video entries are metadata objects with their own URLs.
	 */
	public List<AudioMetaBean> audioUrls;
	public List<VideoMetaBean> videoUrls;

	/**
	 * 内容类型（1:文章; 2:资讯;）
	 */
	public int contentType;
	
	// 内容Id
	public String orderInfo;
}
