package com.alronor.android.fragment;

import android.view.View;

import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.text.FavImageStore;

/**
 * Toggles the favorite for a page's image. The stored state is checked at click time, not the
 * button's selected state, which changes only when a callback runs.
 */
class FavoriteToggleListener implements View.OnClickListener {
    final MediaMetaBean bean;

    final ScreenMediaFragment.PageHolder holder;

    FavoriteToggleListener(ScreenMediaFragment.MediaPagerAdapter adapter,
                           MediaMetaBean bean,
                           ScreenMediaFragment.PageHolder holder) {
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (FavImageStore.isFavorite(bean.imageBean)) {
            FavImageStore.removeFavorite(bean.imageBean,
                    new UnfavoriteCallback(this));
        } else {
            FavImageStore.addFavImage(bean.imageBean,
                    new FavoriteCallback(this));
        }
    }
}
