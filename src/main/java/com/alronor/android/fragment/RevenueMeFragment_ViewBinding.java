/*
 * Binds the views in RevenueMeFragment's layout to its fields and routes clicks on the three
 * period tabs and the rule view to the fragment's click methods; unbind undoes all of this. The
 * constructor looks up each view by id in source and assigns it. The tab views are both stored in
 * fields and given listeners, while the rule view only gets a listener. The four clicked views are
 * kept here so unbind can detach their listeners. unbind works once, and a second call throws.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class RevenueMeFragment_ViewBinding implements Unbinder {
  private RevenueMeFragment target;

  private View dailyView;

  private View monthlyView;

  private View totallyView;

  private View ruleView;

  public RevenueMeFragment_ViewBinding(final RevenueMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in the message.
    target.predictType = Utils.findRequiredViewAsType(source, R.id.predict_type, "field 'predictType'", TextView.class);
    target.predictRevenue = Utils.findRequiredViewAsType(source, R.id.predict_revenue, "field 'predictRevenue'", TextView.class);
    target.finishedType = Utils.findRequiredViewAsType(source, R.id.finished_type, "field 'finishedType'", TextView.class);
    target.finishedRevenue = Utils.findRequiredViewAsType(source, R.id.finished_revenue, "field 'finishedRevenue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daily, "field 'daily' and method 'clickDaily'");
    target.daily = Utils.castView(view, R.id.daily, "field 'daily'", TextView.class);
    dailyView = view;
    // A DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap runs clickDaily once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDaily();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthly, "field 'monthly' and method 'clickMonthly'");
    target.monthly = Utils.castView(view, R.id.monthly, "field 'monthly'", TextView.class);
    monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMonthly();
      }
    });
    view = Utils.findRequiredView(source, R.id.totally, "field 'totally' and method 'clickTotally'");
    target.totally = Utils.castView(view, R.id.totally, "field 'totally'", TextView.class);
    totallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTotally();
      }
    });
    // The rule view has no field in the fragment, only a click handler, so only its reference for
    // unbinding is kept.
    view = Utils.findRequiredView(source, R.id.rule, "method 'clickRule'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRule();
      }
    });
  }

  @Override
  public void unbind() {
    RevenueMeFragment target = this.target;
    // target serves as the bound flag: it is non-null only between construction and the first
    // unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.predictType = null;
    target.predictRevenue = null;
    target.finishedType = null;
    target.finishedRevenue = null;
    target.daily = null;
    target.monthly = null;
    target.totally = null;

    // The listeners capture target, so clearing them stops the views from keeping the fragment
    // reachable.
    dailyView.setOnClickListener(null);
    dailyView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
    totallyView.setOnClickListener(null);
    totallyView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
