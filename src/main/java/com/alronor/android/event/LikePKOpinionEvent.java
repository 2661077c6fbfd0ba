/*
 * Event carrying a feed id, an opinion id and a PointPKFeedBean.PK bean; all three are passed to
 * the constructor and kept in public fields.
 */
package com.alronor.android.event;

import com.alronor.android.bean.PointPKFeedBean;

import java.io.Serializable;

public class LikePKOpinionEvent implements Serializable {

  public long feedId;
  public long opinionId;  // 选点Id
  public PointPKFeedBean.PK pkBean;

  public LikePKOpinionEvent(long feedId, long opinionId, PointPKFeedBean.PK pkBean) {
    this.feedId = feedId;
    this.opinionId = opinionId;
    this.pkBean = pkBean;
  }
}
