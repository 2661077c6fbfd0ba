package com.alronor.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReplyItemHolder_ViewBinding implements Unbinder {
  private ReplyItemHolder target;

  public ReplyItemHolder_ViewBinding(ReplyItemHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, 2131231112, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131231125, "field 'name'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, 2131231115, "field 'contentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplyItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.contentContainer = null;
  }
}
