package com.alronor.android.adapter;

import android.view.ViewGroup;

import app.ui.binding.BinderManager;
import lib.base.res.util.ViewInflater;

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
        Model<T> model = getItem(position);
        return model.getTemplateType();
    }

    private BinderManager createHolderForType(ViewGroup parent, final int templateType) {
        BinderManager binderManager = null;
        if (templateType == TemplateType.AD_ITEM_SMALL.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427459);
            binderManager = ViewBinderFactory.createAdBinder(view);
        } else if (templateType == TemplateType.AD_ITEM_LARGE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427458);
            binderManager = ViewBinderFactory.createAdBinder(view);
        } else if (templateType == TemplateType.AD_ITEM_GROUP.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427457);
            binderManager = ViewBinderFactory.createAdBinder(view);
        } else if (templateType == TemplateType.COMMENT_ITEM.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427470);
            binderManager = ViewBinderFactory.createCommentItemBinder(view);
        } else if (templateType == TemplateType.REPLY_ITEM.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427482);
            binderManager = ViewBinderFactory.createReplyItemBinder(view);
        } else if (templateType == TemplateType.REPLY_MESSAGE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427477);
            binderManager = ViewBinderFactory.createReplyMessageBinder(view);
        } else if (templateType == TemplateType.COMMENT_HISTORY.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427475);
            binderManager = ViewBinderFactory.createCommentHistoryBinder(view);
        } else if (templateType == TemplateType.PERSON_ITEM.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427481);
            binderManager = ViewBinderFactory.createPersonBinder(view);
        } else if (templateType == TemplateType.INVITE_PERSON_ITEM.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427481);
            binderManager = ViewBinderFactory.createPersonBinder(view);
        } else if (templateType == TemplateType.FOLDER_ITEM.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427472);
            binderManager = ViewBinderFactory.createFolderBinder(view);
        } else if (templateType == TemplateType.UGC_FEED.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427486);
            binderManager = ViewBinderFactory.createUgcFeedBinder(view);
        } else if (templateType == TemplateType.CASHOUT_RECORD.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427460);
            binderManager = ViewBinderFactory.createCashoutRecordBinder(view);
        } else if (templateType == TemplateType.TIKTOK_VIDEO.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427483);
            binderManager = ViewBinderFactory.createTiktokVideoBinder(view);
        } else if (templateType == TemplateType.MY_LIKED_FEED.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427478);
            binderManager = ViewBinderFactory.createMyLikedFeedBinder(view);
        } else if (templateType == TemplateType.MY_LIKED_VIDEO.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427479);
            binderManager = ViewBinderFactory.createMyLikedVideoBinder(view);
        } else if (templateType == TemplateType.TIKTOK_COMMENT_HEADER.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427484);
            binderManager = ViewBinderFactory.createTiktokCommentHeaderBinder(view);
        } else if (templateType == TemplateType.TIKTOK_COMMENT_META.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427485);
            binderManager = ViewBinderFactory.createTiktokCommentMetaBinder(view);
        } else if (templateType == TemplateType.NOTIFY_ITEM.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427480);
            binderManager = ViewBinderFactory.createNotifyBinder(view);
        } else if (templateType == TemplateType.CHAT_SEND_TEXT.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427467);
            binderManager = ViewBinderFactory.createChatSendTextBinder(view);
        } else if (templateType == TemplateType.CHAT_SEND_IMAGE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427466);
            binderManager = ViewBinderFactory.createChatSendImageBinder(view);
        } else if (templateType == TemplateType.CHAT_SEND_VIDEO.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427468);
            binderManager = ViewBinderFactory.createChatSendVideoBinder(view);
        } else if (templateType == TemplateType.CHAT_SEND_VOICE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427469);
            binderManager = ViewBinderFactory.createChatSendVoiceBinder(view);
        } else if (templateType == TemplateType.CHAT_RECEIVE_TEXT.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427463);
            binderManager = ViewBinderFactory.createChatReceiveTextBinder(view);
        } else if (templateType == TemplateType.CHAT_RECEIVE_IMAGE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427462);
            binderManager = ViewBinderFactory.createChatReceiveImageBinder(view);
        } else if (templateType == TemplateType.CHAT_RECEIVE_VIDEO.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427464);
            binderManager = ViewBinderFactory.createChatReceiveVideoBinder(view);
        } else if (templateType == TemplateType.CHAT_RECEIVE_VOICE.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, 2131427465);
            binderManager = ViewBinderFactory.createChatReceiveVoiceBinder(view);
        }
        return binderManager;
    }
}
