/*
 * Connects SearchFragment's fields to the views in its layout and routes clicks on the delete,
 * search, back and clear views to the matching fragment methods. The constructor finds each view
 * by id in source. Delete and search are assigned to fields and given listeners, while back and
 * clear only get listeners. The four clicked views are kept so unbind can remove their listeners.
 * unbind also clears the fragment's fields, works once and throws if called again.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;
import com.alronor.base.view.TagsLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View backButtonView;

  private View deleteButtonView;

  private View clearButtonView;

  private View searchButtonView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // The search box only gets a field; the fragment attaches its text and editor listeners
    // itself.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    // One lookup serves both the field and the click handler, so the same view instance holds
    // both.
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'clickDelete'");
    target.deleteButton = Utils.castView(view, R.id.delete_button, "field 'deleteButton'", ImageView.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'clickSearch'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", TextView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
    target.historyPanel = Utils.findRequiredViewAsType(source, R.id.history_panel, "field 'historyPanel'", RelativeLayout.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", TagsLayout.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.result_container, "field 'resultContainer'", FrameLayout.class);
    // back_button and clear_button have no fields in the fragment, only handlers.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_button, "method 'clickClear'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // target is non-null only between construction and the first unbind, so it doubles as the
    // bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.deleteButton = null;
    target.searchButton = null;
    target.historyPanel = null;
    target.tagContainer = null;
    target.resultContainer = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
