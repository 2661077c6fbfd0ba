/*
 * Binds StoryActivity's scroll view and login button fields from a source view, and routes taps on
 * the two login buttons to clickLogin and clickWechatLogin. The constructor does all the binding.
 * unbind undoes it once and throws if it is called again.
 */
package com.alronor.android.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class StoryActivity_ViewBinding implements Unbinder {
  private StoryActivity target;

  private View loginButtonView;

  private View wechatLoginButtonView;

  public StoryActivity_ViewBinding(final StoryActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // One lookup serves both the loginButton field and its click method, so the same view is cast,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'clickLogin'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login_button, "method 'clickWechatLogin'");
    wechatLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechatLogin();
      }
    });
  }

  @Override
  public void unbind() {
    StoryActivity target = this.target;
    // Nulling this.target right after this check makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.loginButton = null;

    // Removing the listeners drops the anonymous listener objects, which still hold the activity
    // through the captured target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    wechatLoginButtonView.setOnClickListener(null);
    wechatLoginButtonView = null;
  }
}
