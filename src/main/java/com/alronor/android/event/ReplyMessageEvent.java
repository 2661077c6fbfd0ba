/*
 * Event wrapping one ReplyMessageBean in a public field set by the constructor.
 */
package com.alronor.android.event;

import com.alronor.android.bean.ReplyMessageBean;

import java.io.Serializable;

public class ReplyMessageEvent implements Serializable {

  public ReplyMessageBean replyMessageBean;

  public ReplyMessageEvent(ReplyMessageBean replyMessageBean) {
    this.replyMessageBean = replyMessageBean;
  }
}
