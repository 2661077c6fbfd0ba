/*
 * Holds the same fields as MyLikeBean: liker profile, likeSubjectType, article and comment ids,
 * creation time, and reply, comment, article and opinion detail beans. The one difference is that
 * the reply detail field is named toreplyInfo.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class MyOpinionBean implements Serializable {

  public long likeId;
  public long userId;
  public String userName;
  public String portrait;
  public String introduction;
  public int likeSubjectType;
  public long articleId;
  public long commentId;
  public long createTime;

  public ToReplyInfoBean toreplyInfo;

  public ToCommentInfoBean toCommentInfo;

  public ToArticleInfoBean toArticleInfo;

  public ToOpinionInfoBean toOpinionInfo;
}
