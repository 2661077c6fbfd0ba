package com.alronor.android.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alronor.android.media.ImageUtils;

class UgcFeedPresenter$ShareClickListener$ShareImageTarget extends com.bumptech.glide.q.i.f<Drawable> {
  final UgcFeedPresenter$ShareClickListener shareClickListener;

  UgcFeedPresenter$ShareClickListener$ShareImageTarget(
      UgcFeedPresenter$ShareClickListener shareClickListener) {
    this.shareClickListener = shareClickListener;
  }

  @Override
  public void a(Drawable resource, com.bumptech.glide.q.j.d transition) {
    Bitmap imageBitmap = ImageUtils.drawableToBitmap(resource);
    this.shareClickListener.presenter.showShareDialog(this.shareClickListener.feed, imageBitmap);
  }
}
