/*
 * Binds ConfirmDialog's title, confirm and cancel text views; the confirm and cancel views double
 * as buttons whose debounced clicks call clickConfirm and clickCancel. unbind nulls the three
 * fields on the dialog and detaches both listeners, and throws if called again.
 */
package com.alronor.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View confirmButton;

  private View cancelButton;

  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // The title is a field only, with no click handler.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // The same view becomes confirmView and the click target, so its text is also the button's
    // label.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmView' and method 'clickConfirm'");
    target.confirmView = Utils.castView(view, R.id.confirm, "field 'confirmView'", TextView.class);
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'clickCancel'");
    target.cancelView = Utils.castView(view, R.id.cancel, "field 'cancelView'", TextView.class);
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.confirmView = null;
    target.cancelView = null;

    // Listeners are removed through the references kept here, since the dialog's fields were just
    // cleared.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
