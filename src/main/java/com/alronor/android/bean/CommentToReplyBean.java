/*
 * Serializable snapshot of a reply: its id, content and creation time, plus the replier's id,
 * portrait, name and introduction.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class CommentToReplyBean implements Serializable {

  public long toReplyId;
  public long toReplierId;
  public String toReplierPortrait;
  public String toReplierName;
  public String toReplierIntroduction;
  public String toReplyContent;
  public long toReplyCreateTime;
}
