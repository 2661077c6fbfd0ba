/*
 * Assembles CardPresenter instances for list cards by pairing each view id in a card with its own
 * presenter. The task card gives each of nine ids a separate TaskPresenter and then adds a
 * CommonActionPresenter without an id. The details card does the same with DetailsPresenter for
 * four ids.
 */
package com.alronor.android.factory;

import android.view.ViewGroup;

import com.alronor.android.R;
import com.alronor.android.presenter.CommonActionPresenter;
import com.alronor.android.presenter.DetailsPresenter;
import com.alronor.android.presenter.TaskPresenter;
import com.alronor.base.presenter.CardPresenter;

public class PresenterFactory {
    /**
     * A new TaskPresenter is created for every id, so no presenter instance is shared between
     * views; only the final add takes no id.
     */
    public static CardPresenter createTaskPresenter(ViewGroup root) {
        return new CardPresenter(root)
                .add(R.id.icon, new TaskPresenter())
                .add(R.id.share_button, new TaskPresenter())
                .add(R.id.title, new TaskPresenter())
                .add(R.id.price, new TaskPresenter())
                .add(R.id.description, new TaskPresenter())
                .add(R.id.statistic, new TaskPresenter())
                .add(R.id.require_container, new TaskPresenter())
                .add(R.id.close_button, new TaskPresenter())
                .add(R.id.note, new TaskPresenter())
                .add(new CommonActionPresenter());
    }

    public static CardPresenter createDetailsPresenter(ViewGroup root) {
        return new CardPresenter(root)
                .add(R.id.cover, new DetailsPresenter())
                .add(R.id.title, new DetailsPresenter())
                .add(R.id.time, new DetailsPresenter())
                .add(R.id.price, new DetailsPresenter());
    }
}
