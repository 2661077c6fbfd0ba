/*
 * Event carrying the id of one comment, set in the constructor.
 */
package com.alronor.android.event;

import java.io.Serializable;

public class RemoveCommentSuccessEvent implements Serializable {

  public long commentId;

  public RemoveCommentSuccessEvent(long commentId) {
    this.commentId = commentId;
  }
}
