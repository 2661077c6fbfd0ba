/*
 * Puts the feedback screen's comment EditText into the fragment's field and clears it on unbind.
 * Unbind works once; a second call throws IllegalStateException.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // Throws at bind time if the comment view is missing or is not an EditText.
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentView'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentView = null;
  }
}
