package com.alronor.android.bean;

import java.io.Serializable;

/**
 * subjectType and action number their cases independently, so 2 in one does not mean 2 in the
 * other.
 */
public class NotifyBean implements Serializable {

	// 通知类型（1:系统通知; 2:用户通知; 3:我评论的被点踩; 4:我回复的被评论; 5:回复我的评论;
	// 6:评论我发布的UGC;）
	public int subjectType;
	// 触发通知的动作（1:点踩了我的评论; 2:评论了我发布的ugc; 3:回复了我的评论; 4:最新群聊天信息；）
	public int action;
	// 被点踩的评论或被回复的评论或主动回复的评论
	public long subject;

	// 被评论的文章ID
	public long articleId;

	// 点踩我评论的用户ID
	public long userId;

	// 点踩我评论的用户头像
	public String userPortrait;
	// 用户介绍
	public String userIntroduction;
	// 用户类型
	public int userType;
	// 点踩我评论的用户昵称
	public String userName;
	// 点踩我评论的当前用户唯一key
	public String userKey;

	// 通知Id
	public long noticeId;
}
