/*
 * Serializable like message: the liker's id, name, portrait and introduction, the article and
 * comment ids, the creation time, and reply and comment detail beans.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class LikeMessageBean implements Serializable {

  public long likeId;
  public long userId;
  public String userName;
  public String portrait;
  public String introduction;
  public long articleId;
  public long commentId;
  public long createTime;
  public ToReplyInfoBean toReplyInfo;
  public ToCommentInfoBean toCommentInfo;
}
