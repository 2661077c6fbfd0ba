/*
 * Binds VoteFormDialog's option container and add-more button as fields, and wires the add-more,
 * back and submit buttons to their click methods through debounced listeners. unbind clears both
 * fields and all three listeners, and throws if it has already run.
 */
package com.alronor.android.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class VoteFormDialog_ViewBinding implements Unbinder {
  private VoteFormDialog target;

  private View addMoreButton;

  private View backButton;

  private View addButton;

  public VoteFormDialog_ViewBinding(final VoteFormDialog target, View source) {
    this.target = target;

    View view;
    // The container is a field only; its rows get their delete listeners from the dialog, not from
    // here.
    target.opinionContainerView = Utils.findRequiredViewAsType(source, R.id.container_opinion, "field 'opinionContainerView'", LinearLayout.class);
    // The add-more view is both a field, so the dialog can hide or show it, and the click target
    // for adding a row.
    view = Utils.findRequiredView(source, R.id.button_add_more, "field 'addMoreButtonView' and method 'clickAddMoreButton'");
    target.addMoreButtonView = Utils.castView(view, R.id.button_add_more, "field 'addMoreButtonView'", LinearLayout.class);
    addMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddMoreButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "method 'clickBackButton'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
    // The submit button; clickAddButton leaves the dialog open when fewer than two options are
    // filled.
    view = Utils.findRequiredView(source, R.id.button_add, "method 'clickAddButton'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddButton();
      }
    });
  }

  @Override
  public void unbind() {
    VoteFormDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opinionContainerView = null;
    target.addMoreButtonView = null;

    // Row delete listeners set by the dialog are left alone; only these three buttons are
    // detached.
    addMoreButton.setOnClickListener(null);
    addMoreButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    addButton.setOnClickListener(null);
    addButton = null;
  }
}
