/*
 * Assigns SettingPasswordFragment's three password fields and its save button from the layout, and
 * routes clicks on save and forget_password to clickSave and clickForget. The two clicked views
 * are kept so unbind can drop their listeners. unbind also nulls the fragment's fields and throws
 * if called a second time.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class SettingPasswordFragment_ViewBinding implements Unbinder {
  private SettingPasswordFragment target;

  private View saveButtonView;

  private View forgetPasswordView;

  public SettingPasswordFragment_ViewBinding(final SettingPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    // save_button is both a field and a click source, while forget_password below is only a click
    // source.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'clickSave'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'clickForget'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickForget();
      }
    });
  }

  @Override
  public void unbind() {
    SettingPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails the null check above.
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.repeatPassword = null;
    target.saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
