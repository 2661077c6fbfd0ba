/*
 * Binds ForgetFragment's phone input and next-step button from the inflated layout and routes
 * button clicks to clickNextStep. unbind nulls those fields and removes the listener. Missing ids
 * fail at bind time.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class ForgetFragment_ViewBinding implements Unbinder {
  private ForgetFragment target;

  private View nextStepButtonView;

  public ForgetFragment_ViewBinding(final ForgetFragment target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // One required lookup supplies both the nextStepButton field and the click handler. The view
    // is kept separately so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.next_step_button, "field 'nextStepButton' and method 'clickNextStep'");
    target.nextStepButton = Utils.castView(view, R.id.next_step_button, "field 'nextStepButton'", TextView.class);
    nextStepButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap sends the SMS request only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.nextStepButton = null;

    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
  }
}
