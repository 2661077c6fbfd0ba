/*
 * ButterKnife binding for CommentItemHolder. It looks up each of the fourteen view fields by
 * resource id in the item view and assigns them, then nulls them again on unbind. The holder's
 * constructor triggers it through ButterKnife.bind. rootView is not bound here because the holder
 * sets it itself.
 */
package com.alronor.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class CommentItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null, which lets a second unbind be
   * detected.
   */
  private CommentItemHolder target;

  public CommentItemHolder_ViewBinding(CommentItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view has another type. A layout change therefore fails when the holder is
    // built, not later at bind time.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.comment_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'name'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.comment_content_container, "field 'contentContainer'", LinearLayout.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.comment_like_button, "field 'likeButton'", LinearLayout.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.comment_like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.comment_like_count, "field 'likeCount'", TextView.class);
    target.dislikeButton = Utils.findRequiredViewAsType(source, R.id.comment_dislike_button, "field 'dislikeButton'", LinearLayout.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.comment_dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.comment_dislike_count, "field 'dislikeCount'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", LinearLayout.class);
    target.replyItem1 = Utils.findRequiredViewAsType(source, R.id.reply_item_1, "field 'replyItem1'", RelativeLayout.class);
    target.replyItem2 = Utils.findRequiredViewAsType(source, R.id.reply_item_2, "field 'replyItem2'", RelativeLayout.class);
    target.moreReplyButton = Utils.findRequiredViewAsType(source, R.id.more_reply_button, "field 'moreReplyButton'", LinearLayout.class);
    target.moreReplyText = Utils.findRequiredViewAsType(source, R.id.more_reply_text, "field 'moreReplyText'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.contentContainer = null;
    target.likeButton = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.dislikeButton = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.replyContent = null;
    target.replyItem1 = null;
    target.replyItem2 = null;
    target.moreReplyButton = null;
    target.moreReplyText = null;
  }
}
