/*
 * Copies the list fragment's four layout views into its fields when bound, and clears them on
 * unbind. Each lookup throws an exception naming the field if the view is missing or of another
 * type.
 */
package com.alronor.base.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alronor.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseSwipeListFragment_ViewBinding implements Unbinder {
  private BaseSwipeListFragment target;

  public BaseSwipeListFragment_ViewBinding(BaseSwipeListFragment target, View source) {
    this.target = target;

    // Views are looked up inside source, the root view passed to ButterKnife.bind.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylcler_view, "field 'recyclerView'", RecyclerView.class);
    target.listStatusPanel = Utils.findRequiredViewAsType(source, R.id.list_status_panel, "field 'listStatusPanel'", FrameLayout.class);
    target.listStatus = Utils.findRequiredViewAsType(source, R.id.list_status, "field 'listStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSwipeListFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.recyclerView = null;
    target.listStatusPanel = null;
    target.listStatus = null;
  }
}
