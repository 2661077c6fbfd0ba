/*
 * Binds LoginFragment's phone, password, login button, show-password toggle and error tip from the
 * inflated layout. It routes clicks on the two buttons to clickLogin and clickShowPassword. unbind
 * nulls all five fields and removes both listeners. Every lookup is required, so a missing id
 * fails at bind time.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginView;

  private View showPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The login button supplies both the loginButton field and the click handler. The raw view is
    // stored as loginView so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'clickLogin'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    loginView = view;
    // Debouncing drops rapid repeat taps, so one tap sends only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
    // The local view variable is reused for the second clickable view after the first is stored.
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'clickShowPassword'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", TextView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShowPassword();
      }
    });
    // errorTip is bound with no listener, so unbind only has to null the field.
    target.errorTip = Utils.findRequiredViewAsType(source, R.id.error_tip, "field 'errorTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind call throws, since the first call clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;
    target.loginButton = null;
    target.showPassword = null;
    target.errorTip = null;

    // Both stored views lose their listeners, which releases the anonymous classes' hold on the
    // fragment.
    loginView.setOnClickListener(null);
    loginView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
