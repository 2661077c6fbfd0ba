/*
 * Event holding one article id, fixed at construction and read through getArticleId.
 */
package com.alronor.android.event;

import java.io.Serializable;

public class DislikeArticleEvent implements Serializable {

  private long articleId;

  public DislikeArticleEvent(long articleId) {
    this.articleId = articleId;
  }

  public long getArticleId() {
    return articleId;
  }
}
