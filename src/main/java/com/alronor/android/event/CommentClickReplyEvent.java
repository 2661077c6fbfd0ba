/*
 * Event object wrapping one CommentBean that is set at construction and read back through
 * getCommentBean; the class has no setter.
 */
package com.alronor.android.event;

import com.alronor.android.bean.CommentBean;

import java.io.Serializable;

public class CommentClickReplyEvent implements Serializable {

  private CommentBean commentBean;

  public CommentClickReplyEvent(CommentBean commentBean) {
    this.commentBean = commentBean;
  }

  public CommentBean getCommentBean() {
    return commentBean;
  }
}
