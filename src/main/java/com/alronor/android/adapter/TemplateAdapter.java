/*
 * Binds template-typed models in a RecyclerView list, choosing a layout and a binder for each
 * template type. createHolder hands the type to createHolderForType, which walks a chain of
 * comparisons against TemplateType values, inflates the matching layout into the parent and wraps
 * it with a ViewBinderFactory binder. templateTypeAt reads the type from the model at a position.
 * Ads, comments and replies, people, folders, feeds, cash-out records, short videos, notifications
 * and eight chat bubble kinds are covered. An unmatched type yields a null holder.
 */
package com.alronor.android.adapter;

import android.view.ViewGroup;

import app.ui.binding.BinderManager;
import lib.base.res.util.ViewInflater;

import com.alronor.android.R;
import com.alronor.android.binder.ViewBinderFactory;
import com.alronor.android.model.TemplateType;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.io.Serializable;

/**
 * Adapter based on templates.
 *
 * @param <T>
 *  The model.
 */
public class TemplateAdapter<T extends Serializable> extends RecyclerAdapter<Model<T>> {

    @Override
    protected BinderManager createHolder(ViewGroup parent, int templateType) {
        return createHolderForType(parent, templateType);
    }

    @Override
    protected int templateTypeAt(int position) {
        // Each model carries its own template type, so one list can mix layouts.
        Model<T> model = getItem(position);
        return model.getTemplateType();
    }

    /**
     * Branches are checked in order and the first equal value wins. If two TemplateType constants
     * shared a value, the later branch could never run.
     */
    private BinderManager createHolderForType(ViewGroup parent, final int templateType) {
        BinderManager binderManager = null;
        // The three ad types share createAdBinder and differ only in the layout inflated.
        if (templateType == TemplateType.AD_ITEM_SMALL.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_ad_item_small);
            binderManager = ViewBinderFactory.createAdBinder(view);
        } else if (templateType == TemplateType.AD_ITEM_LARGE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_ad_item_large);
            binderManager = ViewBinderFactory.createAdBinder(view);
        } else if (templateType == TemplateType.AD_ITEM_GROUP.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_ad_item_group);
            binderManager = ViewBinderFactory.createAdBinder(view);
        } else if (templateType == TemplateType.COMMENT_ITEM.getValue()) {
            // Comment, reply, reply message and comment history each have their own layout and
            // binder.
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_comment_item);
            binderManager = ViewBinderFactory.createCommentItemBinder(view);
        } else if (templateType == TemplateType.REPLY_ITEM.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_reply_item);
            binderManager = ViewBinderFactory.createReplyItemBinder(view);
        } else if (templateType == TemplateType.REPLY_MESSAGE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_reply_message);
            binderManager = ViewBinderFactory.createReplyMessageBinder(view);
        } else if (templateType == TemplateType.COMMENT_HISTORY.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_comment_history);
            binderManager = ViewBinderFactory.createCommentHistoryBinder(view);
        } else if (templateType == TemplateType.PERSON_ITEM.getValue()) {
            // PERSON_ITEM and INVITE_PERSON_ITEM use the same layout and binder, so this adapter
            // builds them identically.
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_person_item);
            binderManager = ViewBinderFactory.createPersonBinder(view);
        } else if (templateType == TemplateType.INVITE_PERSON_ITEM.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_person_item);
            binderManager = ViewBinderFactory.createPersonBinder(view);
        } else if (templateType == TemplateType.FOLDER_ITEM.getValue()) {
            // Folder, user feed and cash-out record entries each use a dedicated layout and
            // binder.
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_folder_item);
            binderManager = ViewBinderFactory.createFolderBinder(view);
        } else if (templateType == TemplateType.UGC_FEED.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_ugc_feed);
            binderManager = ViewBinderFactory.createUgcFeedBinder(view);
        } else if (templateType == TemplateType.CASHOUT_RECORD.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_cashout_record);
            binderManager = ViewBinderFactory.createCashoutRecordBinder(view);
        } else if (templateType == TemplateType.TIKTOK_VIDEO.getValue()) {
            // Short-video pages, plus the liked feed and liked video lists below, follow the same
            // one-layout, one-binder pattern.
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_tiktok_video);
            binderManager = ViewBinderFactory.createTiktokVideoBinder(view);
        } else if (templateType == TemplateType.MY_LIKED_FEED.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_my_liked_feed);
            binderManager = ViewBinderFactory.createMyLikedFeedBinder(view);
        } else if (templateType == TemplateType.MY_LIKED_VIDEO.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_my_liked_video);
            binderManager = ViewBinderFactory.createMyLikedVideoBinder(view);
        } else if (templateType == TemplateType.TIKTOK_COMMENT_HEADER.getValue()) {
            // The two comment types here match LoopingTemplateAdapter, so both adapters build the
            // same holders for them.
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_tiktok_comment_header);
            binderManager = ViewBinderFactory.createTiktokCommentHeaderBinder(view);
        } else if (templateType == TemplateType.TIKTOK_COMMENT_META.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_tiktok_comment_meta);
            binderManager = ViewBinderFactory.createTiktokCommentMetaBinder(view);
        } else if (templateType == TemplateType.NOTIFY_ITEM.getValue()) {
            // Notification rows have their own layout and binder.
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_notify_item);
            binderManager = ViewBinderFactory.createNotifyBinder(view);
        } else if (templateType == TemplateType.CHAT_SEND_TEXT.getValue()) {
            // Sent chat messages come in text, image, video and voice forms, each with its own
            // layout and binder.
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_chat_send_text);
            binderManager = ViewBinderFactory.createChatSendTextBinder(view);
        } else if (templateType == TemplateType.CHAT_SEND_IMAGE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_chat_send_image);
            binderManager = ViewBinderFactory.createChatSendImageBinder(view);
        } else if (templateType == TemplateType.CHAT_SEND_VIDEO.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_chat_send_video);
            binderManager = ViewBinderFactory.createChatSendVideoBinder(view);
        } else if (templateType == TemplateType.CHAT_SEND_VOICE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_chat_send_voice);
            binderManager = ViewBinderFactory.createChatSendVoiceBinder(view);
        } else if (templateType == TemplateType.CHAT_RECEIVE_TEXT.getValue()) {
            // Received chat messages mirror the sent ones with separate receive layouts and
            // binders.
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_chat_receive_text);
            binderManager = ViewBinderFactory.createChatReceiveTextBinder(view);
        } else if (templateType == TemplateType.CHAT_RECEIVE_IMAGE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_chat_receive_image);
            binderManager = ViewBinderFactory.createChatReceiveImageBinder(view);
        } else if (templateType == TemplateType.CHAT_RECEIVE_VIDEO.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_chat_receive_video);
            binderManager = ViewBinderFactory.createChatReceiveVideoBinder(view);
        } else if (templateType == TemplateType.CHAT_RECEIVE_VOICE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_chat_receive_voice);
            binderManager = ViewBinderFactory.createChatReceiveVoiceBinder(view);
        }
        // Null when no branch matched.
        return binderManager;
    }
}
