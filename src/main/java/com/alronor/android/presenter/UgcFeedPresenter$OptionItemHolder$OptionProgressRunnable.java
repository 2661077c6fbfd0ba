package com.alronor.android.presenter;

class UgcFeedPresenter$OptionItemHolder$OptionProgressRunnable implements Runnable {
  final int selectCount;

  final int totalCount;

  final UgcFeedPresenter.OptionItemHolder holder;

  UgcFeedPresenter$OptionItemHolder$OptionProgressRunnable(UgcFeedPresenter.OptionItemHolder holder,
      int selectCount, int totalCount) {
    this.holder = holder;
    this.selectCount = selectCount;
    this.totalCount = totalCount;
  }

  @Override
  public void run() {
    this.holder.itemView.post(new UgcFeedPresenter$OptionItemHolder$OptionProgressRunnable$ProgressWidthRunnable(this));
  }
}
