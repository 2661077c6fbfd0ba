package com.alronor.android.fragment;

import android.widget.Toast;

import app.context.AppContextHolder;

import com.alronor.android.Action;
import com.alronor.android.R;

/**
 * Runs after a favorite is removed: clears the button's selected state and confirms with a long
 * toast.
 */
class UnfavoriteCallback implements Action {
    final FavoriteToggleListener listener;

    UnfavoriteCallback(FavoriteToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void call() {
        listener.holder.favoriteButton.setSelected(false);
        Toast.makeText(AppContextHolder.getAppContext(),
                R.string.favorite_cancel_success, Toast.LENGTH_LONG).show();
    }
}
