/*
 * Connects a DetailPersonFragment to its layout: the constructor finds each required view by id,
 * stores it in the fragment's fields, and attaches debounced listeners that call clickAvatar,
 * clickLeftButton and clickRightButton. The three clickable views are also kept here so unbind can
 * remove their listeners; unbind may run only once.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class DetailPersonFragment_ViewBinding implements Unbinder {
  private DetailPersonFragment target;

  private View avatarClickTarget;

  private View leftButtonClickTarget;

  private View rightButtonClickTarget;

  /**
   * Butterknife's Utils lookups throw if any id below is missing from the inflated layout or its
   * view has a different type.
   */
  public DetailPersonFragment_ViewBinding(final DetailPersonFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'clickAvatar'");
    target.avatarView = Utils.castView(view, R.id.avatar, "field 'avatarView'", ImageView.class);
    avatarClickTarget = view;
    // The anonymous listener captures the fragment, so the avatar view keeps it reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAvatar();
      }
    });
    target.briefView = Utils.findRequiredViewAsType(source, R.id.brief, "field 'briefView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_button, "field 'leftButtonView' and method 'clickLeftButton'");
    target.leftButtonView = Utils.castView(view, R.id.left_button, "field 'leftButtonView'", TextView.class);
    leftButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button, "field 'rightButtonView' and method 'clickRightButton'");
    target.rightButtonView = Utils.castView(view, R.id.right_button, "field 'rightButtonView'", TextView.class);
    rightButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRightButton();
      }
    });
    target.infoPanelView = Utils.findRequiredViewAsType(source, R.id.info_panel, "field 'infoPanelView'", LinearLayout.class);
    target.genderView = Utils.findRequiredViewAsType(source, R.id.gender, "field 'genderView'", ImageView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age, "field 'ageView'", TextView.class);
    target.constellationView = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellationView'", TextView.class);
    target.placeView = Utils.findRequiredViewAsType(source, R.id.place, "field 'placeView'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailPersonFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of failing on the
    // already-cleared listener holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.briefView = null;
    target.leftButtonView = null;
    target.rightButtonView = null;
    target.infoPanelView = null;
    target.genderView = null;
    target.ageView = null;
    target.constellationView = null;
    target.placeView = null;

    // Removing the listeners breaks the view-to-fragment link before the holders themselves are
    // dropped.
    avatarClickTarget.setOnClickListener(null);
    avatarClickTarget = null;
    leftButtonClickTarget.setOnClickListener(null);
    leftButtonClickTarget = null;
    rightButtonClickTarget.setOnClickListener(null);
    rightButtonClickTarget = null;
  }
}
