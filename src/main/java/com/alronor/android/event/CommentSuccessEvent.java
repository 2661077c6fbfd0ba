/*
 * Serializable event pairing a feed id string with a CommentBean. Both are set once in the
 * constructor and are only read back through getters.
 */
package com.alronor.android.event;

import com.alronor.android.bean.CommentBean;

import java.io.Serializable;

public class CommentSuccessEvent implements Serializable {
    private String feedId;
    private CommentBean commentBean;

    public CommentSuccessEvent(String feedId, CommentBean commentBean) {
        this.feedId = feedId;
        this.commentBean = commentBean;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public String getFeedId() {
        return feedId;
    }
}
