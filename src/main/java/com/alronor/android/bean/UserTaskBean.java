package com.alronor.android.bean;

import java.io.Serializable;

/**
 * awardAmount is a String, so it needs parsing before any arithmetic.
 */
public class UserTaskBean implements Serializable {

    // 任务名称
    public String name;

    // 发放金币数
    public String awardAmount;

    public int finishCount;

    public int actionCount;

    // 用户操作类型（1:第三方; 2：评论; 3：回复; 4:收藏; 5：点赞; 6：分享; 7:登录app; 8：阅读）
    public int actionType;

    public int awardType;

    // 操作用户 (1:自己完成; 2:邀请用户完成；3:既自己也邀请用户都完成)
    public int actionUserType;
}
