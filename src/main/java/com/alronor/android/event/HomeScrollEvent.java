/*
 * Event carrying one vertical scroll offset as a public int.
 */
package com.alronor.android.event;

import java.io.Serializable;

public class HomeScrollEvent implements Serializable {

  public int scrollY;

  public HomeScrollEvent(int scrollY) {
    this.scrollY = scrollY;
  }
}
