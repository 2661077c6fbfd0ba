/*
 * Connects the registration fragment's layout to its fields and click handlers. The constructor
 * finds each required view, stores it on the target, and attaches debouncing click listeners that
 * call clickCode, clickNext and clickLicense. unbind reverses all of it.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class WeixinRegisterFragment_ViewBinding implements Unbinder {
  private WeixinRegisterFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewCodeButton;

  private View viewNextButton;

  private View viewLicense;

  public WeixinRegisterFragment_ViewBinding(final WeixinRegisterFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_button, "field 'codeButton' and method 'clickCode'");
    target.codeButton = Utils.castView(view, R.id.code_button, "field 'codeButton'", TextView.class);
    viewCodeButton = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'clickNext'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", TextView.class);
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNext();
      }
    });
    // The license view gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.license, "method 'clickLicense'");
    viewLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLicense();
      }
    });
  }

  @Override
  public void unbind() {
    WeixinRegisterFragment target = this.target;
    // Unbind works only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbinding.
    target.phone = null;
    target.code = null;
    target.codeButton = null;
    target.nextButton = null;

    viewCodeButton.setOnClickListener(null);
    viewCodeButton = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewLicense.setOnClickListener(null);
    viewLicense = null;
  }
}
