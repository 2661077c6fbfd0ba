/*
 * Wires ModifyPropertyFragment's annotated view fields and confirm click to views in its inflated
 * layout, and undoes that in unbind.
 */
package com.alronor.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class ModifyPropertyFragment_ViewBinding implements Unbinder {
  private ModifyPropertyFragment target;

  private View confirmView;

  @UiThread
  public ModifyPropertyFragment_ViewBinding(final ModifyPropertyFragment fragment, View source) {
    this.target = fragment;

    fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    fragment.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    fragment.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
    View view;
    // One lookup serves both the confirmButton field and the clickConfirm handler, so the same
    // view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'clickConfirm'");
    fragment.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send two update
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPropertyFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tip = null;
    target.inputText = null;
    target.confirmButton = null;

    // Removing the listener drops the view's reference to the fragment, so a retained view cannot
    // call clickConfirm afterwards.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
