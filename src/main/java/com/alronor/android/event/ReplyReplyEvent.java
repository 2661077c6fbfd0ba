/*
 * Event wrapping one CommentReplyBean that is set at construction and readable only through
 * getReplyBean.
 */
package com.alronor.android.event;

import com.alronor.android.bean.CommentReplyBean;

import java.io.Serializable;

public class ReplyReplyEvent implements Serializable {

  private CommentReplyBean replyBean;

  public ReplyReplyEvent(CommentReplyBean replyBean) {
    this.replyBean = replyBean;
  }

  public CommentReplyBean getReplyBean() {
    return replyBean;
  }
}
