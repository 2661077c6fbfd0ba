/*
 * Butter Knife binding that finds the closeButton and closeButtonSecond views and routes clicks on
 * both to GuideDiscoverDialog.clickClose. Both views are kept in fields so that unbind can remove
 * their listeners. unbind is meant to run once, after construction.
 */
package com.alronor.android.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class GuideDiscoverDialog_ViewBinding implements Unbinder {
  private GuideDiscoverDialog target;

  private View closeButton;

  private View closeButtonSecond;

  public GuideDiscoverDialog_ViewBinding(final GuideDiscoverDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'clickClose'");
    closeButton = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has accepted, so a
    // quick double tap does not call clickClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButtonSecond, "method 'clickClose'");
    closeButtonSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    closeButtonSecond.setOnClickListener(null);
    closeButtonSecond = null;
  }
}
