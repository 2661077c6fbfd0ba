/*
 * Connects a DetailFeedFragment to the views of its inflated layout. The constructor looks up each
 * required view id in the source tree, stores the view in the fragment's package-visible field,
 * and attaches debounced click listeners that forward to the fragment's click methods. Each view
 * that gets a listener is also kept in this object's own fields so unbind can detach it later. The
 * constructor needs the inflated layout, and unbind may run only once after it; afterwards every
 * bound field on the fragment is null again.
 */
package com.alronor.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;
import com.alronor.android.view.MyJzvdStd;
import com.alronor.base.view.MyScrollView;

public class DetailFeedFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DetailFeedFragment target;

  /**
   * The views that carry click listeners, one field per listener, held here so unbind can remove
   * each listener. Without them unbind could not reach the back and share buttons, which are never
   * stored on the fragment.
   */
  private View avatarClickTarget;

  private View nameClickTarget;

  private View followButtonClickTarget;

  private View contentClickTarget;

  private View dislikeButtonClickTarget;

  private View likeButtonClickTarget;

  private View commentCountClickTarget;

  private View commentButtonClickTarget;

  private View failedPanelClickTarget;

  private View backButtonClickTarget;

  private View shareButtonClickTarget;

  /**
   * Must run after the layout containing every id below is inflated; Butterknife's Utils lookups
   * throw if an id is missing or the view has another type, and the quoted description names the
   * field or method in that error.
   */
  public DetailFeedFragment_ViewBinding(final DetailFeedFragment target, View source) {
    this.target = target;

    View view;
    // Views used only for display are looked up and cast in one call; views that also take clicks
    // are looked up first so the same reference can be cast, stored and given a listener.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'clickAuthor'");
    target.avatarView = Utils.castView(view, R.id.avatar, "field 'avatarView'", ImageView.class);
    avatarClickTarget = view;
    // The anonymous listener captures the fragment, so the view keeps the fragment reachable until
    // unbind clears the listener. Butterknife's debouncing listener drops a second click that
    // arrives before it re-enables itself on the next main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAuthor();
      }
    });
    // Avatar and name both route to clickAuthor, so tapping either opens the same author action.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameView' and method 'clickAuthor'");
    target.nameView = Utils.castView(view, R.id.name, "field 'nameView'", TextView.class);
    nameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAuthor();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followButtonView' and method 'clickFollowButton'");
    target.followButtonView = Utils.castView(view, R.id.follow_btn, "field 'followButtonView'", TextView.class);
    followButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFollowButton();
      }
    });
    // The whole content container is clickable and forwards to clickMainContent, separately from
    // the buttons further down.
    view = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainerView' and method 'clickMainContent'");
    target.contentContainerView = Utils.castView(view, R.id.content_container, "field 'contentContainerView'", LinearLayout.class);
    contentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMainContent();
      }
    });
    // The containers for user content, images, video, the image pager with its dot row, and the
    // web view are all required, so the layout must hold all of them even when a given feed item
    // shows only one kind of media.
    target.ugcContainerView = Utils.findRequiredViewAsType(source, R.id.ugc_container, "field 'ugcContainerView'", LinearLayout.class);
    target.imageContainerView = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainerView'", FrameLayout.class);
    target.singleImageView = Utils.findRequiredViewAsType(source, R.id.single_image, "field 'singleImageView'", ImageView.class);
    target.videoContainerView = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainerView'", FrameLayout.class);
    target.singleVideoView = Utils.findRequiredViewAsType(source, R.id.single_video, "field 'singleVideoView'", MyJzvdStd.class);
    target.imagePagerView = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePagerView'", ViewPager.class);
    target.imageDotContainerView = Utils.findRequiredViewAsType(source, R.id.image_dot_container, "field 'imageDotContainerView'", LinearLayout.class);
    target.ugcTitleView = Utils.findRequiredViewAsType(source, R.id.ugc_title, "field 'ugcTitleView'", TextView.class);
    target.ugcContentView = Utils.findRequiredViewAsType(source, R.id.ugc_content, "field 'ugcContentView'", TextView.class);
    target.webviewContainerView = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webviewContainerView'", LinearLayout.class);
    // The scroll view uses the project's own MyScrollView type; a plain ScrollView under this id
    // would fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.articleTitleView = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitleView'", TextView.class);
    target.sourceView = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
    target.readCountView = Utils.findRequiredViewAsType(source, R.id.read_count, "field 'readCountView'", TextView.class);
    // Dislike and like are LinearLayout rows rather than plain buttons, and each forwards to its
    // own click method.
    view = Utils.findRequiredView(source, R.id.dislike_btn, "field 'dislikeButtonView' and method 'clickDislikeButton'");
    target.dislikeButtonView = Utils.castView(view, R.id.dislike_btn, "field 'dislikeButtonView'", LinearLayout.class);
    dislikeButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDislikeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_btn, "field 'likeButtonView' and method 'clickLikeButton'");
    target.likeButtonView = Utils.castView(view, R.id.like_btn, "field 'likeButtonView'", LinearLayout.class);
    likeButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLikeButton();
      }
    });
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCountView'", TextView.class);
    // The comment count text and the comment button are separate targets with separate handlers,
    // clickCommentCount and clickCommentButton.
    view = Utils.findRequiredView(source, R.id.comment_count, "field 'commentCountView' and method 'clickCommentCount'");
    target.commentCountView = Utils.castView(view, R.id.comment_count, "field 'commentCountView'", TextView.class);
    commentCountClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommentCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentButtonView' and method 'clickCommentButton'");
    target.commentButtonView = Utils.castView(view, R.id.comment_btn, "field 'commentButtonView'", TextView.class);
    commentButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommentButton();
      }
    });
    target.dragAreaView = Utils.findRequiredViewAsType(source, R.id.drag_area, "field 'dragAreaView'", RelativeLayout.class);
    // The load-failure panel is stored and made clickable; its clicks reach clickFailed.
    view = Utils.findRequiredView(source, R.id.load_faild_panel, "field 'loadFaildPanelView' and method 'clickFailed'");
    target.loadFaildPanelView = Utils.castView(view, R.id.load_faild_panel, "field 'loadFaildPanelView'", RelativeLayout.class);
    failedPanelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFailed();
      }
    });
    // Back and share are bound only for clicks, so the fragment has no field for them and only
    // this object holds their views.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'clickBackButton'");
    backButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "method 'clickShareButton'");
    shareButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShareButton();
      }
    });
  }

  /**
   * Releases every reference this binding created, normally when the fragment's view is destroyed.
   */
  @Override
  public void unbind() {
    DetailFeedFragment target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat throws instead of
    // dereferencing null listener holders below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so the fragment no longer holds the destroyed view tree.
    target.toolbarTitleView = null;
    target.avatarView = null;
    target.nameView = null;
    target.followButtonView = null;
    target.contentContainerView = null;
    target.ugcContainerView = null;
    target.imageContainerView = null;
    target.singleImageView = null;
    target.videoContainerView = null;
    target.singleVideoView = null;
    target.imagePagerView = null;
    target.imageDotContainerView = null;
    target.ugcTitleView = null;
    target.ugcContentView = null;
    target.webviewContainerView = null;
    target.scrollView = null;
    target.articleTitleView = null;
    target.sourceView = null;
    target.timeView = null;
    target.readCountView = null;
    target.dislikeButtonView = null;
    target.likeButtonView = null;
    target.likeCountView = null;
    target.commentCountView = null;
    target.commentButtonView = null;
    target.dragAreaView = null;
    target.loadFaildPanelView = null;

    // Removing each listener breaks the view-to-fragment link the anonymous listeners created;
    // nulling the holder afterwards releases the view from this object too.
    avatarClickTarget.setOnClickListener(null);
    avatarClickTarget = null;
    nameClickTarget.setOnClickListener(null);
    nameClickTarget = null;
    followButtonClickTarget.setOnClickListener(null);
    followButtonClickTarget = null;
    contentClickTarget.setOnClickListener(null);
    contentClickTarget = null;
    dislikeButtonClickTarget.setOnClickListener(null);
    dislikeButtonClickTarget = null;
    likeButtonClickTarget.setOnClickListener(null);
    likeButtonClickTarget = null;
    commentCountClickTarget.setOnClickListener(null);
    commentCountClickTarget = null;
    commentButtonClickTarget.setOnClickListener(null);
    commentButtonClickTarget = null;
    failedPanelClickTarget.setOnClickListener(null);
    failedPanelClickTarget = null;
    backButtonClickTarget.setOnClickListener(null);
    backButtonClickTarget = null;
    shareButtonClickTarget.setOnClickListener(null);
    shareButtonClickTarget = null;
  }
}
