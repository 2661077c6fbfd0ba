/*
 * Binds the search bar's click to IndexTabFragment.clickSearch. No fields are assigned, so unbind
 * only removes that listener and the stored view, and throws if called a second time.
 */
package com.alronor.android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class IndexTabFragment_ViewBinding implements Unbinder {
  private IndexTabFragment target;

  private View searchBarView;

  public IndexTabFragment_ViewBinding(final IndexTabFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without search_bar fails at bind time with the "method
    // 'clickSearch'" description.
    view = Utils.findRequiredView(source, R.id.search_bar, "method 'clickSearch'");
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchBarView.setOnClickListener(null);
    searchBarView = null;
  }
}
