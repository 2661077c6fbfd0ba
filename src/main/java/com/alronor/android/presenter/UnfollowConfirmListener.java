/*
 * Positive-button handler of the unfollow dialog: it dismisses the dialog, then calls cancelFollow
 * with the presenter and person taken from the FollowClickListener that built it.
 */
package com.alronor.android.presenter;

import android.content.DialogInterface;

class UnfollowConfirmListener implements DialogInterface.OnClickListener {
    final FollowClickListener clickListener;

    UnfollowConfirmListener(FollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        clickListener.presenter.cancelFollow(clickListener.person);
    }
}
