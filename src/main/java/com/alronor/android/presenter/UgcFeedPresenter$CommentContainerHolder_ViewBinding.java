/*
 * Finds the comment container's child views by resource id inside the given root view and stores
 * them in the holder's public fields, then clears those fields again on unbind. The constructor
 * binds every field at once, and ButterKnife's required lookups fail at once if a view is missing
 * or has the wrong type. After unbind the holder no longer refers to the views, and a second
 * unbind throws.
 */
package com.alronor.android.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class UgcFeedPresenter$CommentContainerHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private UgcFeedPresenter.CommentContainerHolder target;

  public UgcFeedPresenter$CommentContainerHolder_ViewBinding(
      UgcFeedPresenter.CommentContainerHolder target, View source) {
    this.target = target;

    target.option1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'option1'", RelativeLayout.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'option2'", RelativeLayout.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'option3'", RelativeLayout.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.option4, "field 'option4'", RelativeLayout.class);
    target.comment1 = Utils.findRequiredViewAsType(source, R.id.comment_1, "field 'comment1'", RelativeLayout.class);
    // The divider lines are bound as plain Views, so no type cast or type check is made for them.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.comment2 = Utils.findRequiredViewAsType(source, R.id.comment_2, "field 'comment2'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.comment3 = Utils.findRequiredViewAsType(source, R.id.comment_3, "field 'comment3'", RelativeLayout.class);
    target.moreCommentButton = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'moreCommentButton'", LinearLayout.class);
    target.moreCommentText = Utils.findRequiredViewAsType(source, R.id.more_comment_text, "field 'moreCommentText'", TextView.class);
  }

  @Override
  public void unbind() {
    UgcFeedPresenter.CommentContainerHolder target = this.target;
    // The target is read and nulled before the fields are cleared, so a repeated unbind fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.option4 = null;
    target.comment1 = null;
    target.line1 = null;
    target.comment2 = null;
    target.line2 = null;
    target.comment3 = null;
    target.moreCommentButton = null;
    target.moreCommentText = null;
  }
}
