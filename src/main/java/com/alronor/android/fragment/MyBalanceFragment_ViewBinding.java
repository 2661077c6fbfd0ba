/*
 * Wires MyBalanceFragment's balance views and cashout click to views in the inflated layout, and
 * releases them in unbind.
 */
package com.alronor.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class MyBalanceFragment_ViewBinding implements Unbinder {
  private MyBalanceFragment target;

  private View cashoutView;

  @UiThread
  public MyBalanceFragment_ViewBinding(final MyBalanceFragment fragment, View source) {
    this.target = fragment;

    // Each lookup throws with the field name if the id is missing or has the wrong view type.
    fragment.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    fragment.balanceGet = Utils.findRequiredViewAsType(source, R.id.balance_get, "field 'balanceGet'", TextView.class);
    View view;
    // One lookup serves both the cashoutButton field and the clickCashout handler.
    view = Utils.findRequiredView(source, R.id.cashout_button, "field 'cashoutButton' and method 'clickCashout'");
    fragment.cashoutButton = Utils.castView(view, R.id.cashout_button, "field 'cashoutButton'", TextView.class);
    cashoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap starts only one cashout
    // flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.clickCashout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;
    target.balanceGet = null;
    target.cashoutButton = null;

    // Clearing the listener stops a retained button from calling clickCashout afterwards.
    cashoutView.setOnClickListener(null);
    cashoutView = null;
  }
}
