/*
 * Serializable event wrapping one CommentBean, which is set in the constructor and read through a
 * getter with no setter.
 */
package com.alronor.android.event;

import com.alronor.android.bean.CommentBean;

import java.io.Serializable;

/**
 * 回复评论事件
 */
public class TapReplyCommentEvent implements Serializable {

    private CommentBean commentBean;

    public TapReplyCommentEvent(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }
}
