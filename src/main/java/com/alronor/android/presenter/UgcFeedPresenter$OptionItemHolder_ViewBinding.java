/*
 * Finds one poll option row's title, progress bar and count views by resource id, stores them in
 * the holder's fields, and nulls those fields on unbind.
 */
package com.alronor.android.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class UgcFeedPresenter$OptionItemHolder_ViewBinding implements Unbinder {
  private UgcFeedPresenter.OptionItemHolder target;

  public UgcFeedPresenter$OptionItemHolder_ViewBinding(UgcFeedPresenter.OptionItemHolder target,
      View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.option_title_center, "field 'titleCenter'", TextView.class);
    // The progress bar is bound as a plain View without a type check, because the holder changes
    // only its visibility, selection and width.
    target.progress = Utils.findRequiredView(source, R.id.option_progress, "field 'progress'");
    target.upCount = Utils.findRequiredViewAsType(source, R.id.option_up, "field 'upCount'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.option_title_left, "field 'titleLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    UgcFeedPresenter.OptionItemHolder target = this.target;
    // A second unbind throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.progress = null;
    target.upCount = null;
    target.titleLeft = null;
  }
}
