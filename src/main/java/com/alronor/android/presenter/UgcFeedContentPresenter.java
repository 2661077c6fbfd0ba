/*
 * Binds a UgcFeedBean's mixed content (title, audio, images, videos, order) into the content
 * container through a MixContentHolder. The holder is cached in the view's tag so rebinding reuses
 * it.
 */
package com.alronor.android.presenter;

import android.view.View;

import app.ui.binding.ModelBinder;

import com.alronor.android.R;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.holder.MixContentHolder;
import com.alronor.android.media.CommentBuilder;
import com.alronor.base.model.Model;

/**
 * UgcFeed 内容 presenter
 */
public class UgcFeedContentPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        UgcFeedBean feed = (UgcFeedBean) model.getContent();
        // 内容
        if (getView().getId() == R.id.content_container) {
            MixContentHolder contentHolder = getMixContentHolder(getView());
            // Image objects and image URLs are merged first. The null listener means the holder
            // gets no click handler from this binder.
            contentHolder.bindContent(feed.content.title,
                    feed.content.audioUrls,
                    CommentBuilder.mergeImages(feed.content.imageList, feed.content.imageUrls),
                    feed.content.videoUrls,
                    feed.content.orderInfo,
                    null);
        }
    }

    /**
     * 获取多媒体内容容器，缓存在 view 的 tag 中
     */
    private MixContentHolder getMixContentHolder(View view) {
        // Same per-view cache as elsewhere: the holder is created on first bind and stored under
        // R.id.content_holder.
        MixContentHolder contentHolder = (MixContentHolder) view.getTag(R.id.content_holder);
        if (contentHolder == null) {
            contentHolder = new MixContentHolder(view, true);
            view.setTag(R.id.content_holder, contentHolder);
        }
        return contentHolder;
    }
}
