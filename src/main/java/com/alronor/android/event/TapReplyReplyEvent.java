/*
 * Serializable event holding a CommentReplyBean and, when known, the CommentBean it belongs to.
 */
package com.alronor.android.event;

import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.CommentReplyBean;

import java.io.Serializable;

/**
 * 回复回复事件
 */
public class TapReplyReplyEvent implements Serializable {

    private CommentBean commentBean;
    private CommentReplyBean replyBean;

    /**
     * With this constructor commentBean stays null, so callers of getCommentBean() must handle
     * null.
     */
    public TapReplyReplyEvent(CommentReplyBean replyBean) {
        this.replyBean = replyBean;
    }

    public TapReplyReplyEvent(CommentBean commentBean, CommentReplyBean replyBean) {
        this.commentBean = commentBean;
        this.replyBean = replyBean;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public CommentReplyBean getReplyBean() {
        return replyBean;
    }
}
