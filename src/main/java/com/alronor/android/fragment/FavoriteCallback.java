package com.alronor.android.fragment;

import android.widget.Toast;

import app.context.AppContextHolder;

import com.alronor.android.Action;
import com.alronor.android.R;

/**
 * Runs after a favorite is added: marks the button selected and confirms with a long toast.
 */
class FavoriteCallback implements Action {
    final FavoriteToggleListener listener;

    FavoriteCallback(FavoriteToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void call() {
        listener.holder.favoriteButton.setSelected(true);
        Toast.makeText(AppContextHolder.getAppContext(),
                R.string.favorite_success, Toast.LENGTH_LONG).show();
    }
}
