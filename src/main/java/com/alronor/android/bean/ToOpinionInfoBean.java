/*
 * Serializable opinion detail: the opinion's id, text and up count, plus the id and text of its
 * question.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class ToOpinionInfoBean implements Serializable {

  public long opinionId;
  public String opinionDesc;
  public long questionId;
  public String questionDesc;
  public int upCount;
}
