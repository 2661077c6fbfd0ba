/*
 * ButterKnife binding for ReplyItemHolder. It looks up the avatar, name and content container by
 * id, throwing when the holder is built if any is missing or mistyped. unbind clears the three
 * fields, and a second unbind throws IllegalStateException.
 */
package com.alronor.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class ReplyItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which guards against unbinding twice.
   */
  private ReplyItemHolder target;

  public ReplyItemHolder_ViewBinding(ReplyItemHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.reply_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'name'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.reply_content_container, "field 'contentContainer'", LinearLayout.class);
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
