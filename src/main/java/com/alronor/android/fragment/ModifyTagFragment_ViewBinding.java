/*
 * Wires ModifyTagFragment's two tag layouts, its title view and the add-tag click to views in the
 * inflated layout, and releases them in unbind.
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
import com.alronor.base.view.TagsLayout;

public class ModifyTagFragment_ViewBinding implements Unbinder {
  private ModifyTagFragment target;

  private View addTagView;

  @UiThread
  public ModifyTagFragment_ViewBinding(final ModifyTagFragment fragment, View source) {
    this.target = fragment;

    // Each lookup throws with the field name if the id is absent or has the wrong view type.
    fragment.allTagContent = Utils.findRequiredViewAsType(source, R.id.all_tag_content, "field 'allTagContent'", TagsLayout.class);
    fragment.tagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'tagTitle'", TextView.class);
    fragment.tagContent = Utils.findRequiredViewAsType(source, R.id.tag_content, "field 'tagContent'", TagsLayout.class);
    View view;
    // add_tag_panel has only a click handler and no field, so the view is kept in addTagView just
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.add_tag_panel, "method 'clickAddTag'");
    addTagView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap opens the add-tag
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.clickAddTag();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyTagFragment target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTagContent = null;
    target.tagTitle = null;
    target.tagContent = null;

    // Removing the listener drops the panel's reference to the fragment.
    addTagView.setOnClickListener(null);
    addTagView = null;
  }
}
