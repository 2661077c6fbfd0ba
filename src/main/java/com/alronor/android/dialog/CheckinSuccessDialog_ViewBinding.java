/*
 * Connects CheckinSuccessDialog to its inflated layout. The constructor looks up the result text
 * view and the confirm button, and unbind undoes both, so the dialog's field and the click
 * listener stay in step.
 */
package com.alronor.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class CheckinSuccessDialog_ViewBinding implements Unbinder {
  private CheckinSuccessDialog target;

  private View confirmButton;

  public CheckinSuccessDialog_ViewBinding(final CheckinSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView; the quoted text names the
    // field in that error.
    target.result = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'clickConfirm'");
    confirmButton = view;
    // The debouncing listener drops repeated taps in quick succession, so clickConfirm is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    CheckinSuccessDialog target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
