/*
 * Serializable like record. It holds the liker's profile fields, likeSubjectType, the article and
 * comment ids and the creation time. It also holds reply, comment, article and opinion detail
 * beans.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class MyLikeBean implements Serializable {

  public long likeId;
  public long userId;
  public String userName;
  public String portrait;
  public String introduction;
  public int likeSubjectType;
  public long articleId;
  public long commentId;
  public long createTime;
  public ToReplyInfoBean toReplyInfo;
  public ToCommentInfoBean toCommentInfo;
  public ToArticleInfoBean toArticleInfo;
  public ToOpinionInfoBean toOpinionInfo;
}
