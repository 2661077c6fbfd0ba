/*
 * FeedBean for user-made posts. It adds a poll with the user's choice and the options, each with a
 * count, plus the list of comments.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class UgcFeedBean extends FeedBean {

	/**
	 * 是否已经选择(0:未选择; 1:已经选择)
	 */
	public int selectQuestionType;

	/**
	 * 用户选择的问题ID
	 */
	public long selectQuestionId;

	public static class OptionItem implements Serializable {

		public int selectCount;

		public String option;

		public long optionId;

		public long createTime;
	}

	/**
	 * 文章投票选项列表
	 */
	public List<OptionItem> selectOptionList;

	/**
	 * 吐槽评论列表
	 */
	public List<CommentBean> comments;

}
