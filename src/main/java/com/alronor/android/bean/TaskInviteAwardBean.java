/*
 * Serializable bean that groups the invite reward fields.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class TaskInviteAwardBean implements Serializable {

  public int coinAward;   // 奖励金币
  public float cashAward; // 奖励现金
  public int count;       // 邀请人数
}
