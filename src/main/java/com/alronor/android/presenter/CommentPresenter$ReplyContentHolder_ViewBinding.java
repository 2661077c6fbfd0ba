/*
 * Fills a reply-preview holder's public fields with the two reply rows, the more-replies button
 * and its label, all found under the given source view, and unbind clears them again. Each lookup
 * is required, so a layout missing any of these ids fails while the holder is being built.
 */
package com.alronor.android.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class CommentPresenter$ReplyContentHolder_ViewBinding implements Unbinder {
  private CommentPresenter.ReplyContentHolder target;

  public CommentPresenter$ReplyContentHolder_ViewBinding(CommentPresenter.ReplyContentHolder target, View source) {
    this.target = target;

    target.reply1 = Utils.findRequiredViewAsType(source, R.id.reply1, "field 'reply1'", RelativeLayout.class);
    target.reply2 = Utils.findRequiredViewAsType(source, R.id.reply2, "field 'reply2'", RelativeLayout.class);
    target.moreReplyButton = Utils.findRequiredViewAsType(source, R.id.more_reply_button, "field 'moreReplyButton'", LinearLayout.class);
    target.moreReplyText = Utils.findRequiredViewAsType(source, R.id.more_reply_text, "field 'moreReplyText'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentPresenter.ReplyContentHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reply1 = null;
    target.reply2 = null;
    target.moreReplyButton = null;
    target.moreReplyText = null;
  }
}
