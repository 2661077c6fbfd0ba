/*
 * Connects a CommentContainerHolder to the four option layouts found under a source view, and
 * clears those references again on unbind.
 */
package com.alronor.android.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class CommentListHeaderPresenter$CommentContainerHolder_ViewBinding implements Unbinder {
  private CommentListHeaderPresenter.CommentContainerHolder target;

  public CommentListHeaderPresenter$CommentContainerHolder_ViewBinding(
      CommentListHeaderPresenter.CommentContainerHolder target, View source) {
    // Keeping the target lets unbind reach the holder later, and a null target marks the binding
    // as already released.
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a
    // RelativeLayout.
    target.option1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'option1'", RelativeLayout.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'option2'", RelativeLayout.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'option3'", RelativeLayout.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.option4, "field 'option4'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentListHeaderPresenter.CommentContainerHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.option4 = null;
  }
}
