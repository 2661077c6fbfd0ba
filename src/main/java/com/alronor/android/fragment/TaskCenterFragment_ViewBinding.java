/*
 * Binds TaskCenterFragment's two cards, two containers and back button from an inflated view tree,
 * under ButterKnife's Unbinder contract. The constructor fills each field through required lookups
 * and attaches a debounced click listener to the back view. unbind nulls the fields and removes
 * that listener, and a second call throws.
 */
package com.alronor.android.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class TaskCenterFragment_ViewBinding implements Unbinder {
  private TaskCenterFragment target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View backView;

  public TaskCenterFragment_ViewBinding(final TaskCenterFragment target, View source) {
    this.target = target;

    View view;
    target.newTaskCard = Utils.findRequiredViewAsType(source, R.id.new_task_card, "field 'newTaskCard'", CardView.class);
    target.newTaskContainer = Utils.findRequiredViewAsType(source, R.id.new_task_container, "field 'newTaskContainer'", LinearLayout.class);
    target.taskCard = Utils.findRequiredViewAsType(source, R.id.task_card, "field 'taskCard'", CardView.class);
    target.taskContainer = Utils.findRequiredViewAsType(source, R.id.task_container, "field 'taskContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBackButton'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so the activity is not asked to finish
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterFragment target = this.target;
    // target is nulled below, so this check makes any second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTaskCard = null;
    target.newTaskContainer = null;
    target.taskCard = null;
    target.taskContainer = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
