/*
 * Serializable item of a content feed: counters, a contentType code, flags, and nested Author and
 * Content records. UgcFeedBean extends it. An item can also carry a TTFeedAd from the imported ad
 * SDK.
 */
package com.alronor.android.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;
import java.util.List;

public class FeedBean implements Serializable {

	public long id;

	/**
	 * 点踩数
	 */
	public int downCount;

	/**
	 * 点赞数
	 */
	public int upCount;

	/**
	 * 阅读数
	 */
	public int readCount;

	/**
	 * 评论数
	 */
	public int commentCount;

	/**
	 * 转发数
	 */
	public int shareCount;

	/**
	 * 内容类型（1:文章; 2:资讯; 3:广告; 4:吐槽；5.话题）
	 */
	public int contentType;

	public Author author;
	public Content content;

	/**
	 * 是否关注的作者（0:否; 1:是）
	 */
	public int isFollowAuthor;

	// 是否是置顶（1：置顶，0：否）
	public int isTop;

	/**
	 * 是否匿名，0：不匿名，1：匿名
	 */
	public int isAnon;

	public String source;

	/**
	 * 链接地址
	 */
	public String url;

	public TTFeedAd feedAd;

	public static class Author implements Serializable {
		public long authorId;
		public String name;
		public String portrait;
		public String introduction;
		public int authorType;
		public String userNameUrlKey; // 匿名用户访问个人信息页的唯一键值
	}

	/**
	 * Body of the item. Images come both as URL strings and as ImageMetaBean entries, while
	 * audioUrls and videoUrls hold metadata objects rather than strings.
	 */
	public static class Content implements Serializable {

		/**
		 * 原文地址
		 */
		public String originUrl;

		/**
		 * 文章标题
		 */
		public String title;

		/**
		 * 文章简介
		 */
		public String summary;

		/**
		 * 文章主图Url
		 */
		public List<String> imageUrls;

		public List<ImageMetaBean> imageList;

		/**
		 * 音频
		 */
		public List<AudioMetaBean> audioUrls;

		/**
		 * 视频
		 */
		public List<VideoMetaBean> videoUrls;

		/**
		 * 过滤掉HTML Tag之后的文章内容
		 */
		public String contentBody;

		/**
		 * 唯一ID
		 */
		public String orderInfo;

		/**
		 * 文章发布时间
		 */
		public long postTime;
	}

	/**
	 * The constants 10, 11 and 12 name the small, large and group ad layouts. They do not overlap
	 * the contentType values 1 to 5 listed above.
	 */
	public static final int FEED_AD_SMALL = 10;
	public static final int FEED_AD_LARGE = 11;
	public static final int FEED_AD_GROUP = 12;
}
