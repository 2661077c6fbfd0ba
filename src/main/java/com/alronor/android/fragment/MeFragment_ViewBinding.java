/*
 * Connects MeFragment's view fields and click methods to the layout rooted at source, using
 * ButterKnife helpers. The constructor looks up each view by id, casts the typed ones into the
 * fragment's fields, and attaches debounced click listeners that call the fragment's click
 * methods. It keeps each clickable view so unbind can detach its listener later. unbind may run
 * only once and clears both the fragment's fields and the listeners, so neither side keeps a
 * reference to the other.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private MeFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. There is one for
   * each click target wired below.
   */
  private View cashoutPanelClickable;
  private View topPanelClickable;
  private View followedButton;
  private View followerButton;
  private View likedButton;
  private View cashoutButton;
  private View inviteCountButton;
  private View inviteButton;
  private View taskPanelClickable;
  private View settingPanelClickable;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type. A
    // layout change therefore fails here at bind time, not later as a null field in the fragment.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'avatarView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'descriptionView'", TextView.class);
    target.followedCountView = Utils.findRequiredViewAsType(source, R.id.followedCountView, "field 'followedCountView'", TextView.class);
    target.followerCountView = Utils.findRequiredViewAsType(source, R.id.followerCountView, "field 'followerCountView'", TextView.class);
    target.likedCountView = Utils.findRequiredViewAsType(source, R.id.likedCountView, "field 'likedCountView'", TextView.class);
    // The cashout panel is both a field and a click target. It is found once, cast to
    // RelativeLayout for the field, and kept for listener removal. Clicks on it and on
    // cashoutButton both call clickCashout.
    view = Utils.findRequiredView(source, R.id.cashoutPanel, "field 'cashoutPanelView' and method 'clickCashout'");
    target.cashoutPanelView = Utils.castView(view, R.id.cashoutPanel, "field 'cashoutPanelView'", RelativeLayout.class);
    cashoutPanelClickable = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not open two screens or send two invite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCashout();
      }
    });
    target.bubbleCountView = Utils.findRequiredViewAsType(source, R.id.bubbleCountView, "field 'bubbleCountView'", TextView.class);
    target.inviteCountView = Utils.findRequiredViewAsType(source, R.id.inviteCountView, "field 'inviteCountView'", TextView.class);
    target.bubbleMoneyView = Utils.findRequiredViewAsType(source, R.id.bubbleMoneyView, "field 'bubbleMoneyView'", TextView.class);
    // From here on the views are click targets only, with no field in the fragment, so
    // findRequiredView is enough and no cast is needed.
    view = Utils.findRequiredView(source, R.id.topPanelClickable, "method 'clickTopPanel'");
    topPanelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTopPanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.followedButton, "method 'clickFollowedButton'");
    followedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFollowedButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.followerButton, "method 'clickFollowerButton'");
    followerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFollowerButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.likedButton, "method 'clickLikedButton'");
    likedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLikedButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashoutButton, "method 'clickCashout'");
    cashoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCashout();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteCountButton, "method 'clickInviteCount'");
    inviteCountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInviteCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteButton, "method 'clickInviteButton'");
    inviteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInviteButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.taskPanelClickable, "method 'clickTaskPanel'");
    taskPanelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTaskPanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingPanelClickable, "method 'clickSettingPanel'");
    settingPanelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSettingPanel();
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references into the view tree, so the views can
    // be released while the fragment object lives on.
    target.avatarView = null;
    target.nameView = null;
    target.descriptionView = null;
    target.followedCountView = null;
    target.followerCountView = null;
    target.likedCountView = null;
    target.cashoutPanelView = null;
    target.bubbleCountView = null;
    target.inviteCountView = null;
    target.bubbleMoneyView = null;

    // Each anonymous listener holds the fragment through the captured constructor parameter.
    // Removing the listeners breaks that link from the views back to the fragment. They are
    // cleared in the same order the constructor attached them.
    cashoutPanelClickable.setOnClickListener(null);
    cashoutPanelClickable = null;
    topPanelClickable.setOnClickListener(null);
    topPanelClickable = null;
    followedButton.setOnClickListener(null);
    followedButton = null;
    followerButton.setOnClickListener(null);
    followerButton = null;
    likedButton.setOnClickListener(null);
    likedButton = null;
    cashoutButton.setOnClickListener(null);
    cashoutButton = null;
    inviteCountButton.setOnClickListener(null);
    inviteCountButton = null;
    inviteButton.setOnClickListener(null);
    inviteButton = null;
    taskPanelClickable.setOnClickListener(null);
    taskPanelClickable = null;
    settingPanelClickable.setOnClickListener(null);
    settingPanelClickable = null;
  }
}
