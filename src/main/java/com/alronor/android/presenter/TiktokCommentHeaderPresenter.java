/*
 * Binds the header of a video feed's comment list by view id. Avatar, author name and title come
 * from the UgcFeedBean, and any other view posts a TapTiktokOpenEvent for that feed when clicked.
 */
package com.alronor.android.presenter;

import android.view.View;

import app.ui.binding.ModelBinder;

import com.alronor.android.R;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.event.TapTiktokOpenEvent;
import com.alronor.android.media.ImageLoader;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频feed
 */
public class TiktokCommentHeaderPresenter extends ModelBinder {
    @Override
    protected void onBind(Model model) {
        final UgcFeedBean feed = (UgcFeedBean) model.getContent();
        if (getView().getId() == R.id.avatar) {
            ImageLoader.loadPortrait(getContext(), feed.author.portrait, getImageView());
        } else if (getView().getId() == R.id.name) {
            getTextView().setText(feed.author.name);
        } else if (getView().getId() == R.id.title) {
            getTextView().setText(feed.content.title);
        } else {
            // Every view id not matched above gets this listener, so a newly bound view becomes a
            // click target unless it is given its own branch.
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new TapTiktokOpenEvent(feed));
                }
            });
        }
    }
}
