/*
 * Serializable event pairing a long comment id with a CommentReplyBean, both held in public fields
 * set by the constructor.
 */
package com.alronor.android.event;

import com.alronor.android.bean.CommentReplyBean;

import java.io.Serializable;

public class ReplySuccessEvent implements Serializable {

    public long commentId;

    public CommentReplyBean commentReplyBean;

    public ReplySuccessEvent(long commentId, CommentReplyBean commentReplyBean) {
        this.commentId = commentId;
        this.commentReplyBean = commentReplyBean;
    }
}
