/*
 * ButterKnife binding for MixContentHolder. It finds the eight views by id in the given container
 * and nulls them on unbind. The two separators are bound as plain View with no type check. A
 * missing or mistyped id throws, naming the field, when the holder is constructed. A second unbind
 * throws IllegalStateException.
 */
package com.alronor.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.android.R;
import com.alronor.android.view.NineGridView;
import com.alronor.android.view.text.CollapsibleTextView;

public class MixContentHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MixContentHolder target;

  public MixContentHolder_ViewBinding(MixContentHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CollapsibleTextView.class);
    target.seperator1 = Utils.findRequiredView(source, R.id.seperator_1, "field 'seperator1'");
    target.voiceContent = Utils.findRequiredViewAsType(source, R.id.voice_content, "field 'voiceContent'", RelativeLayout.class);
    target.voicePlayButton = Utils.findRequiredViewAsType(source, R.id.voice_play_button, "field 'voicePlayButton'", ImageView.class);
    target.voiceLength = Utils.findRequiredViewAsType(source, R.id.voice_length, "field 'voiceLength'", TextView.class);
    target.voiceStatus = Utils.findRequiredViewAsType(source, R.id.voice_status, "field 'voiceStatus'", ImageView.class);
    target.seperator2 = Utils.findRequiredView(source, R.id.seperator_2, "field 'seperator2'");
    // Must be a NineGridView, because the holder calls setShowFirstMedia and the adapter methods
    // on it right after binding.
    target.mediaGridContainer = Utils.findRequiredViewAsType(source, R.id.media_grid_container, "field 'mediaGridContainer'", NineGridView.class);
  }

  @Override
  public void unbind() {
    MixContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.seperator1 = null;
    target.voiceContent = null;
    target.voicePlayButton = null;
    target.voiceLength = null;
    target.voiceStatus = null;
    target.seperator2 = null;
    target.mediaGridContainer = null;
  }
}
