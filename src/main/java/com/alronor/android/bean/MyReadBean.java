/*
 * Serializable reading record. It holds the reader's profile, the article's id, title, url and
 * image urls, the creation time, and separate cost times for reading the article and its comments.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class MyReadBean implements Serializable {

  public long readId;
  public long userId;
  public String userName;
  public String portrait;
  public String introduction;   // 署名
  public long articleId;
  public long createTime;
  public List<String> imageUrls;
  public String title;
  public String url;
  public long readCommentCostTime;
  public long readArticleCostTime;
}
