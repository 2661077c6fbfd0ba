/*
 * Declares clickClose, the method its view binding calls when either close button is clicked.
 */
package com.alronor.android.dialog;

public class GuideDiscoverDialog {

  void clickClose() {
    throw null;
  }
}
