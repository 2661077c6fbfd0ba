/*
 * Feed item carrying one PK question: its id, topic and question text, plus a list of Opinion
 * entries, each with an id, a description and an up count.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class PointPKFeedBean extends FeedBean {

  public PK pk;

  public static class PK implements Serializable {
    public long questionId;
    public String topic;    // 话题
    public String question;
    public List<Opinion> opinionList;
  }

  public static class Opinion implements Serializable {
    public long opinionId;
    public String opinionDesc; // 文案
    public long upCount; // 赞数
  }
}
