/*
 * Connects CashoutFragment to its inflated layout. The constructor finds each required view by id,
 * casts it into the fragment's field, and installs click listeners that call the matching fragment
 * method. Views that carry a listener are also kept in private fields, because unbind needs them
 * to remove those listeners after clearing the fragment's references. The binding goes one way,
 * from bound to cleared, so unbind may run only once.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class CashoutFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CashoutFragment target;

  private View bindButtonView;

  private View grid1View;

  private View grid2View;

  private View grid3View;

  private View grid4View;

  private View backButtonView;

  private View backImgView;

  private View titleBackView;

  private View recordView;

  private View cashoutView;

  /**
   * source must contain every id looked up below. A missing view makes the lookup throw, and the
   * quoted description names the field or method it was needed for.
   */
  public CashoutFragment_ViewBinding(final CashoutFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each view that needs both a field and a click listener.
    View view;
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
    target.bubbleCount = Utils.findRequiredViewAsType(source, R.id.bubble_count, "field 'bubbleCount'", TextView.class);
    target.bubbleMoney = Utils.findRequiredViewAsType(source, R.id.bubble_money, "field 'bubbleMoney'", TextView.class);
    target.loginDays = Utils.findRequiredViewAsType(source, R.id.login_days, "field 'loginDays'", TextView.class);
    // Found as a plain View first, because the same object is cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.bind_button, "field 'bindButton' and method 'clickBindButton'");
    target.bindButton = Utils.castView(view, R.id.bind_button, "field 'bindButton'", TextView.class);
    bindButtonView = view;
    // The debouncing listener ignores further clicks until a post back to the main thread
    // re-enables them, so rapid repeat taps reach clickBindButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBindButton();
      }
    });
    // The four grids follow the same pattern, each routed to its own clickGrid handler.
    view = Utils.findRequiredView(source, R.id.cashout_grid1, "field 'cashoutGrid1' and method 'clickGrid1'");
    target.cashoutGrid1 = Utils.castView(view, R.id.cashout_grid1, "field 'cashoutGrid1'", RelativeLayout.class);
    grid1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGrid1();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashout_grid2, "field 'cashoutGrid2' and method 'clickGrid2'");
    target.cashoutGrid2 = Utils.castView(view, R.id.cashout_grid2, "field 'cashoutGrid2'", RelativeLayout.class);
    grid2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGrid2();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashout_grid3, "field 'cashoutGrid3' and method 'clickGrid3'");
    target.cashoutGrid3 = Utils.castView(view, R.id.cashout_grid3, "field 'cashoutGrid3'", RelativeLayout.class);
    grid3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGrid3();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashout_grid4, "field 'cashoutGrid4' and method 'clickGrid4'");
    target.cashoutGrid4 = Utils.castView(view, R.id.cashout_grid4, "field 'cashoutGrid4'", RelativeLayout.class);
    grid4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGrid4();
      }
    });
    // Display-only views are cast straight into fields and get no listener.
    target.loginTips = Utils.findRequiredViewAsType(source, R.id.login_tips, "field 'loginTips'", TextView.class);
    target.successPanel = Utils.findRequiredViewAsType(source, R.id.success_panel, "field 'successPanel'", RelativeLayout.class);
    target.cashoutAmount = Utils.findRequiredViewAsType(source, R.id.cashout_amount, "field 'cashoutAmount'", TextView.class);
    // back_button, back_img and title_back all call clickBackButton, so any of them finishes the
    // activity. None of the three is stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'clickBackButton'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clickBackButton'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_button, "method 'clickRecordButton'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRecordButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashout_button, "method 'clickCashoutButton'");
    cashoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCashoutButton();
      }
    });
  }

  /**
   * Clears the fragment's fields first, then detaches every listener, so no click reaches a
   * fragment whose views are gone.
   */
  @Override
  public void unbind() {
    CashoutFragment target = this.target;
    // A second unbind call throws here instead of failing later on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBg = null;
    target.bubbleCount = null;
    target.bubbleMoney = null;
    target.loginDays = null;
    target.bindButton = null;
    target.cashoutGrid1 = null;
    target.cashoutGrid2 = null;
    target.cashoutGrid3 = null;
    target.cashoutGrid4 = null;
    target.loginTips = null;
    target.successPanel = null;
    target.cashoutAmount = null;

    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
    grid1View.setOnClickListener(null);
    grid1View = null;
    grid2View.setOnClickListener(null);
    grid2View = null;
    grid3View.setOnClickListener(null);
    grid3View = null;
    grid4View.setOnClickListener(null);
    grid4View = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    cashoutView.setOnClickListener(null);
    cashoutView = null;
  }
}
