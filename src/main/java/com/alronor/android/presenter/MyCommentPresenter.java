/*
 * Binds a "my comment" row from a MyCommentBean, chosen by view id: avatar and name open the
 * commenter's profile, the content container shows mixed text and media, the referenced article is
 * rendered with inline images and opens that article, and time shows the formatted creation time.
 * The container's media holder is made once per view and kept in a view tag, so rebinding reuses
 * it.
 */
package com.alronor.android.presenter;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.ModelBinder;

import com.alronor.android.R;
import com.alronor.android.bean.MyCommentBean;
import com.alronor.android.event.TapReplyCommentEvent;
import com.alronor.android.holder.MixContentHolder;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.router.Navigator;
import com.alronor.android.text.ImageSpanHelper;
import com.alronor.android.util.TimeUtil;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的留言presenter
 */
public class MyCommentPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        // Captured as final because the click listeners below read it when tapped, not at bind
        // time.
        final MyCommentBean bean = (MyCommentBean) model.getContent();
        if (getView().getId() == R.id.avatar) {
            // 头像
            ImageLoader.loadPortrait(getContext(), bean.portrait, getImageView());
            // Avatar and name attach the same profile navigation, so either one opens the
            // commenter's page.
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle extras = new Bundle();
                    extras.putString("extra_person_id", String.valueOf(bean.commentatorId));
                    extras.putInt("extra_user_type", bean.userType);
                    extras.putString("extra_user_key", bean.userUniqueKey);
                    Navigator.openUriWithExtras(getContext(), "", extras);
                }
            });
        } else if (getView().getId() == R.id.name) {
            // 用户名
            getTextView().setText(bean.commentator);
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle extras = new Bundle();
                    extras.putString("extra_person_id", String.valueOf(bean.commentatorId));
                    extras.putInt("extra_user_type", bean.userType);
                    extras.putString("extra_user_key", bean.userUniqueKey);
                    Navigator.openUriWithExtras(getContext(), "", extras);
                }
            });
        } else if (getView().getId() == R.id.content_container) {
            // 留言内容
            MixContentHolder contentHolder = getMixContentHolder(getView());
            // One listener instance is set on the container and also handed to the holder, so taps
            // handled by the holder post the same TapReplyCommentEvent carrying this comment.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TapReplyCommentEvent(bean));
                }
            };
            getView().setOnClickListener(onClickListener);
            // Text, audio, images and videos are bound in the order set by orderInfo; the images
            // are passed as they are, not merged with URL lists as in the reference branch.
            contentHolder.bindContent(bean.comment, bean.audioUrls, bean.imageList, bean.videoUrls, bean.orderInfo, onClickListener);
        } else if (getView().getId() == R.id.refer_content) {
            // 原文内容
            if (bean.toArticleInfo != null) {
                // The article's image objects and image URLs are merged first, then built into
                // text with image spans together with title, audio and video.
                ImageSpanHelper.setTextWithImages(getContext(),
                        getTextView(),
                        CommentBuilder.buildContent(getContext(),
                                bean.toArticleInfo.title,
                                CommentBuilder.mergeImages(bean.toArticleInfo.imageList, bean.toArticleInfo.imageUrls),
                                bean.toArticleInfo.audioUrls,
                                bean.toArticleInfo.videoUrls));
                getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle extras = new Bundle();
                        // Reads toArticleInfo at tap time; it was non-null at bind.
                        extras.putString("extra_feed_id", String.valueOf(bean.toArticleInfo.articleId));
                        Navigator.openUriWithExtras(getContext(), "", extras);
                    }
                });
            } else {
                // Without an article, the text and click listener are both cleared so a reused
                // view keeps no earlier item's text or target.
                getTextView().setText("");
                getView().setOnClickListener(null);
            }
        } else if (getView().getId() == R.id.time) {
            // 时间
            getTextView().setText(TimeUtil.formatMessageTime(bean.createTime));
        }
    }

    /**
     * 获取多媒体内容容器，缓存在 view 的 tag 中
     */
    private MixContentHolder getMixContentHolder(View view) {
        // The holder is kept in the tag keyed by R.id.content_holder, so each view builds at most
        // one holder across binds.
        MixContentHolder contentHolder = (MixContentHolder) view.getTag(R.id.content_holder);
        if (contentHolder == null) {
            contentHolder = new MixContentHolder(view, true);
            view.setTag(R.id.content_holder, contentHolder);
        }
        return contentHolder;
    }
}
