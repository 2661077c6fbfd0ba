package com.alronor.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommentItemHolder_ViewBinding implements Unbinder {
  private CommentItemHolder target;

  public CommentItemHolder_ViewBinding(CommentItemHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, 2131230853, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131230866, "field 'name'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, 2131230856, "field 'contentContainer'", LinearLayout.class);
    target.likeButton = Utils.findRequiredViewAsType(source, 2131230862, "field 'likeButton'", LinearLayout.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, 2131230864, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, 2131230863, "field 'likeCount'", TextView.class);
    target.dislikeButton = Utils.findRequiredViewAsType(source, 2131230858, "field 'dislikeButton'", LinearLayout.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, 2131230860, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, 2131230859, "field 'dislikeCount'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, 2131231114, "field 'replyContent'", LinearLayout.class);
    target.replyItem1 = Utils.findRequiredViewAsType(source, 2131231120, "field 'replyItem1'", RelativeLayout.class);
    target.replyItem2 = Utils.findRequiredViewAsType(source, 2131231121, "field 'replyItem2'", RelativeLayout.class);
    target.moreReplyButton = Utils.findRequiredViewAsType(source, 2131231041, "field 'moreReplyButton'", LinearLayout.class);
    target.moreReplyText = Utils.findRequiredViewAsType(source, 2131231042, "field 'moreReplyText'", TextView.class);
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
