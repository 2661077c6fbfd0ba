/*
 * Serializable channel entry made of the inherited numeric id plus a display name.
 */
package com.alronor.android.bean;

public class ChannelItemBean extends IdBean {

  public String name;
}
