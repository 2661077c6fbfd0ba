/*
 * Fills a single reply row holder's public fields with the avatar, name, content container and the
 * like and dislike button, icon and count views found under the source row. Each lookup is
 * required, so a row layout missing any of these ids fails when the holder is built rather than
 * later, when the holder first uses them. unbind drops the target and nulls every field it set, so
 * the holder's views must not be used after that call.
 */
package com.alronor.android.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class CommentPresenter$ReplyItemLikeHolder_ViewBinding implements Unbinder {
  private CommentPresenter.ReplyItemLikeHolder target;

  /**
   * The holder reads replyContentContainer right after binding, to build its content holder, so
   * this constructor has to fill that field before returning.
   */
  public CommentPresenter$ReplyItemLikeHolder_ViewBinding(CommentPresenter.ReplyItemLikeHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.reply_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'name'", TextView.class);
    target.replyContentContainer = Utils.findRequiredViewAsType(source, R.id.reply_content_container, "field 'replyContentContainer'", LinearLayout.class);
    target.replyLikeButton = Utils.findRequiredViewAsType(source, R.id.reply_like_button, "field 'replyLikeButton'", LinearLayout.class);
    target.replyLikeIcon = Utils.findRequiredViewAsType(source, R.id.reply_like_icon, "field 'replyLikeIcon'", ImageView.class);
    target.replyLikeCount = Utils.findRequiredViewAsType(source, R.id.reply_like_count, "field 'replyLikeCount'", TextView.class);
    target.replyDislikeButton = Utils.findRequiredViewAsType(source, R.id.reply_dislike_button, "field 'replyDislikeButton'", LinearLayout.class);
    target.replyDislikeIcon = Utils.findRequiredViewAsType(source, R.id.reply_dislike_icon, "field 'replyDislikeIcon'", ImageView.class);
    target.replyDislikeCount = Utils.findRequiredViewAsType(source, R.id.reply_dislike_count, "field 'replyDislikeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentPresenter.ReplyItemLikeHolder target = this.target;
    // Guards against a double unbind: the first call drops the target reference, so any later call
    // throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.replyContentContainer = null;
    target.replyLikeButton = null;
    target.replyLikeIcon = null;
    target.replyLikeCount = null;
    target.replyDislikeButton = null;
    target.replyDislikeIcon = null;
    target.replyDislikeCount = null;
  }
}
