/*
 * Butter Knife binding that finds the ViewPager with id viewPager in the source view and assigns
 * it to GuideActivity.viewPager, then clears that field again on unbind.
 */
package com.alronor.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
  }
}
