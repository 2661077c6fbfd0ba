/*
 * Click handler for a person's follow button that reads the PersonBean's isFollow when tapped. A
 * value of 1 opens a confirmation dialog whose positive button goes through
 * UnfollowConfirmListener to presenter.cancelFollow; 0 calls presenter.follow directly, and other
 * values do nothing. The presenter supplies the dialog context.
 */
package com.alronor.android.presenter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.bean.PersonBean;

class FollowClickListener implements View.OnClickListener {
    final PersonFollowPresenter presenter;
    final PersonBean person;
    FollowClickListener(PersonFollowPresenter presenter, PersonBean person) {
        this.presenter = presenter;
        this.person = person;
    }

    @Override
    public void onClick(View view) {
        // isFollow is read at tap time, so a flip written by the presenter's success handler
        // decides the next tap.
        if (person.isFollow == 1) {
            new AlertDialog.Builder(presenter.getContext())
                    .setMessage(R.string.alert_unfollow_title)
                    .setPositiveButton(R.string.unfollow, new UnfollowConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        } else if (person.isFollow == 0) {
            presenter.follow(person);
        }
    }
}
