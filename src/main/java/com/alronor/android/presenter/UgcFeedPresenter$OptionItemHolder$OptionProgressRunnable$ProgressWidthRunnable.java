package com.alronor.android.presenter;

import android.view.ViewGroup;

class UgcFeedPresenter$OptionItemHolder$OptionProgressRunnable$ProgressWidthRunnable implements Runnable {
  final UgcFeedPresenter$OptionItemHolder$OptionProgressRunnable progressRunnable;

  UgcFeedPresenter$OptionItemHolder$OptionProgressRunnable$ProgressWidthRunnable(
      UgcFeedPresenter$OptionItemHolder$OptionProgressRunnable progressRunnable) {
    this.progressRunnable = progressRunnable;
  }

  @Override
  public void run() {
    int width = this.progressRunnable.holder.calculateProgressWidth(this.progressRunnable.selectCount, this.progressRunnable.totalCount);
    ViewGroup.LayoutParams layoutParams = progressRunnable.holder.progress.getLayoutParams();
    layoutParams.width = width;
    this.progressRunnable.holder.progress.setLayoutParams(layoutParams);
  }
}
