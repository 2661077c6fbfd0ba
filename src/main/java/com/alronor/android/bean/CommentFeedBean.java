/*
 * Feed item carrying a list of CommentBean entries. The nested Comment type holds one comment's
 * id, text, commentator, introduction and up count.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class CommentFeedBean extends FeedBean {

  public List<CommentBean> comments;

  public class Comment implements Serializable {
    public long commentId;
    public String introduction;
    public String comment;      // 评论
    public String commentator;
    public int upCount;
  }
}
