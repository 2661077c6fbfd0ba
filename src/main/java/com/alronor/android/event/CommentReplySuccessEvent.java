/*
 * Event pairing a comment id with a CommentReplyBean; both are set in the constructor and exposed
 * as public mutable fields.
 */
package com.alronor.android.event;

import com.alronor.android.bean.CommentReplyBean;

import java.io.Serializable;

public class CommentReplySuccessEvent implements Serializable {

  public long commentId;
  public CommentReplyBean commentReplyBean;

  public CommentReplySuccessEvent(long commentId, CommentReplyBean commentReplyBean) {
    this.commentId = commentId;
    this.commentReplyBean = commentReplyBean;
  }
}
