/*
 * Connects ScreenMediaFragment's fields to views found in a root view and later releases them.
 * Construct one per view, and call unbind exactly once when that view goes away.
 */
package com.alronor.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

/**
 * Binds the pager and the page indicator to ScreenMediaFragment and wires the back button to
 * clickBackButton.
 */
public class ScreenMediaFragment_ViewBinding implements Unbinder {
  private ScreenMediaFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the back button.
   */
  private View backButtonClickTarget;

  public ScreenMediaFragment_ViewBinding(final ScreenMediaFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    // This is a required lookup, so a layout without back_button fails at bind time rather than
    // leaving a null view.
    View view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBackButton'");
    backButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    ScreenMediaFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    backButtonClickTarget.setOnClickListener(null);
    backButtonClickTarget = null;
  }
}
