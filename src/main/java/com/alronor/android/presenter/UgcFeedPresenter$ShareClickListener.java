package com.alronor.android.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.media.ImageLoader;

class UgcFeedPresenter$ShareClickListener implements View.OnClickListener {
  final UgcFeedBean feed;

  final UgcFeedPresenter presenter;

  UgcFeedPresenter$ShareClickListener(UgcFeedPresenter presenter, UgcFeedBean feed) {
    this.presenter = presenter;
    this.feed = feed;
  }

  @Override
  public void onClick(View v) {
    String imageUrl = CommentBuilder.getShareImageUrl(this.feed);
    if (!TextUtils.isEmpty(imageUrl))
      ImageLoader.loadDrawable(this.presenter.getContext(), imageUrl, new UgcFeedPresenter$ShareClickListener$ShareImageTarget(this));
    else {
      this.presenter.showShareDialog(this.feed, null);
    }
  }
}
