/*
 * Wires ChooseGenderDialog to its layout. The male and female rows become both fields of the
 * dialog and click targets, while cancel is only a click target. Each debounced listener forwards
 * to the matching click method, and unbind clears the dialog's fields and removes every listener,
 * after which a second call throws.
 */
package com.alronor.android.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class ChooseGenderDialog_ViewBinding implements Unbinder {
  private ChooseGenderDialog target;

  /**
   * Held here so unbind can remove the listener even after the target's field has been cleared.
   */
  private View maleButton;

  private View femaleButton;

  private View cancelButton;

  public ChooseGenderDialog_ViewBinding(final ChooseGenderDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the type and
    // throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.button_male, "field 'maleButton' and method 'clickMaleButton'");
    target.maleButton = Utils.castView(view, R.id.button_male, "field 'maleButton'", LinearLayout.class);
    maleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMaleButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_female, "field 'femaleButton' and method 'clickFemaleButton'");
    target.femaleButton = Utils.castView(view, R.id.button_female, "field 'femaleButton'", LinearLayout.class);
    femaleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFemaleButton();
      }
    });
    // Cancel is not stored on the dialog, so only this class keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'clickCancelButton'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGenderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above.
    this.target = null;

    target.maleButton = null;
    target.femaleButton = null;

    maleButton.setOnClickListener(null);
    maleButton = null;
    femaleButton.setOnClickListener(null);
    femaleButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
