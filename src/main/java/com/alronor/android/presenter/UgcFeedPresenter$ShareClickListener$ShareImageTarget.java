package com.alronor.android.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alronor.android.media.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class UgcFeedPresenter$ShareClickListener$ShareImageTarget extends SimpleTarget<Drawable> {
  final UgcFeedPresenter$ShareClickListener shareClickListener;

  UgcFeedPresenter$ShareClickListener$ShareImageTarget(
      UgcFeedPresenter$ShareClickListener shareClickListener) {
    this.shareClickListener = shareClickListener;
  }

  @Override
  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    Bitmap imageBitmap = ImageUtils.drawableToBitmap(resource);
    this.shareClickListener.presenter.showShareDialog(this.shareClickListener.feed, imageBitmap);
  }
}
