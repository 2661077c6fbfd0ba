/*
 * Wires ForgetCreateFragment's annotated fields to views in its inflated layout and routes
 * finish-button clicks to clickFinish. unbind undoes this. Each lookup is required, so a missing
 * id fails at bind time with the quoted field description in the error.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class ForgetCreateFragment_ViewBinding implements Unbinder {
  private ForgetCreateFragment target;

  private View finishButtonView;

  public ForgetCreateFragment_ViewBinding(final ForgetCreateFragment target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // A single lookup serves both the finishButton field and the click method. The raw view is
    // also kept in finishButtonView so unbind can detach the listener without going through the
    // target.
    view = Utils.findRequiredView(source, R.id.finish_button, "field 'finishButton' and method 'clickFinish'");
    target.finishButton = Utils.castView(view, R.id.finish_button, "field 'finishButton'", TextView.class);
    finishButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, which keeps one tap from
    // sending the reset request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetCreateFragment target = this.target;
    // A second unbind call throws. The target is cleared before the fields, so any later call also
    // fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.password = null;
    target.finishButton = null;

    // Detaching the listener drops the anonymous class's hold on the fragment, so the view no
    // longer keeps it reachable.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
