/*
 * Event carrying a comment id and a reply id, both set in the constructor and kept in public
 * fields.
 */
package com.alronor.android.event;

import java.io.Serializable;

public class RemoveReplySuccessEvent implements Serializable {

  public long commentId;
  public long replyId;

  public RemoveReplySuccessEvent(long commentId, long replyId) {
    this.commentId = commentId;
    this.replyId = replyId;
  }
}
