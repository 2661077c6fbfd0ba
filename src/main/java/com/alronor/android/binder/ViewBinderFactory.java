/*
 * Builds BinderManager instances that fill list-row views from a Model, one static factory per row
 * layout. Each factory wraps the given container, registers presenters against view ids with
 * addBinderAt, and may add id-less binders with addBinder; the caller then owns the returned
 * manager. Rows of one kind share presenter types, so changing what a view id shows means editing
 * that presenter type, not this file. Only createFolderBinder defines its binding logic inline.
 */
package com.alronor.android.binder;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.BinderManager;
import app.ui.binding.ModelBinder;

import com.alronor.android.R;

import com.alronor.android.bean.FolderBean;
import com.alronor.android.event.FolderSelectEvent;
import com.alronor.android.presenter.CashoutRecordPresenter;
import com.alronor.android.presenter.CommentListHeaderPresenter;
import com.alronor.android.presenter.CommentPresenter;
import com.alronor.android.presenter.CommentReplyPresenter;
import com.alronor.android.presenter.FeedAdPresenter;
import com.alronor.android.presenter.ItemClickPresenter;
import com.alronor.android.presenter.MyCommentPresenter;
import com.alronor.android.presenter.MyLikedVideoPresenter;
import com.alronor.android.presenter.NotifyPresenter;
import com.alronor.android.presenter.PersonFollowPresenter;
import com.alronor.android.presenter.ReplyMessagePresenter;
import com.alronor.android.presenter.TiktokCommentHeaderPresenter;
import com.alronor.android.presenter.TiktokCommentPresenter;
import com.alronor.android.presenter.TiktokItemPresenter;
import com.alronor.android.presenter.UgcFeedContentPresenter;
import com.alronor.android.presenter.UgcFeedPresenter;
import com.alronor.android.presenter.UgcFeedTagPresenter;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

/**
 * Each factory returns a BinderManager for the given container. It registers a separate new
 * presenter for each view id, so no presenter instance is shared between ids.
 */
public class ViewBinderFactory {

    /**
     * Ad rows get five id-bound FeedAdPresenter instances for title, description and three images,
     * plus one more registered without an id.
     */
    public static BinderManager createAdBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.title, new FeedAdPresenter());
        binderManager.addBinderAt(R.id.description, new FeedAdPresenter());
        binderManager.addBinderAt(R.id.cover, new FeedAdPresenter());
        binderManager.addBinderAt(R.id.image2, new FeedAdPresenter());
        binderManager.addBinderAt(R.id.image3, new FeedAdPresenter());
        // A sixth FeedAdPresenter registered with no view id, alongside the five id-bound ones.
        binderManager.addBinder(new FeedAdPresenter());
        return binderManager;
    }

    /**
     * A cashout row binds five text-like fields, each to its own CashoutRecordPresenter; no
     * id-less binder is registered.
     */
    public static BinderManager createCashoutRecordBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.title, new CashoutRecordPresenter());
        binderManager.addBinderAt(R.id.apply_time, new CashoutRecordPresenter());
        binderManager.addBinderAt(R.id.end_time, new CashoutRecordPresenter());
        binderManager.addBinderAt(R.id.state, new CashoutRecordPresenter());
        binderManager.addBinderAt(R.id.rmb_count, new CashoutRecordPresenter());
        return binderManager;
    }

    /**
     * All eight chat factories, sent and received, for image, text, video and voice, register no
     * binders, so their managers only wrap the container.
     */
    public static BinderManager createChatReceiveImageBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createChatReceiveTextBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createChatReceiveVideoBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createChatReceiveVoiceBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createChatSendImageBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createChatSendTextBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createChatSendVideoBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createChatSendVoiceBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    /**
     * A comment-history row uses MyCommentPresenter for avatar, name, content, referenced content
     * and time; it has no like, dislike or click binders.
     */
    public static BinderManager createCommentHistoryBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new MyCommentPresenter());
        binderManager.addBinderAt(R.id.name, new MyCommentPresenter());
        binderManager.addBinderAt(R.id.content_container, new MyCommentPresenter());
        binderManager.addBinderAt(R.id.refer_content, new MyCommentPresenter());
        binderManager.addBinderAt(R.id.time, new MyCommentPresenter());
        return binderManager;
    }

    /**
     * Like createUgcFeedBinder, except that R.id.comment_container and the content id get
     * CommentListHeaderPresenter, and no ItemClickPresenter is added.
     */
    public static BinderManager createUserBinder(ViewGroup container) {
        // Fifteen ids are bound here, and one UgcFeedTagPresenter is registered without an id
        // after them.
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.name, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.time, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.content_container, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.like_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.like_icon, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.like_count, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.dislike_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.dislike_icon, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.dislike_count, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.share_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.share_count, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.comment_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.comment_container, new CommentListHeaderPresenter());
        binderManager.addBinderAt(R.id.content, new CommentListHeaderPresenter());
        binderManager.addBinder(new UgcFeedTagPresenter());
        return binderManager;
    }

    /**
     * Same id set as the feed binders, plus R.id.reply_container. ItemClickPresenter is the binder
     * without an id.
     */
    public static BinderManager createCommentItemBinder(ViewGroup container) {
        // Every CommentPresenter is tied to an id, and the only id-less binder is the item click
        // handler.
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new CommentPresenter());
        binderManager.addBinderAt(R.id.name, new CommentPresenter());
        binderManager.addBinderAt(R.id.time, new CommentPresenter());
        binderManager.addBinderAt(R.id.like_button, new CommentPresenter());
        binderManager.addBinderAt(R.id.like_icon, new CommentPresenter());
        binderManager.addBinderAt(R.id.like_count, new CommentPresenter());
        binderManager.addBinderAt(R.id.dislike_button, new CommentPresenter());
        binderManager.addBinderAt(R.id.dislike_icon, new CommentPresenter());
        binderManager.addBinderAt(R.id.dislike_count, new CommentPresenter());
        binderManager.addBinderAt(R.id.content_container, new CommentPresenter());
        binderManager.addBinderAt(R.id.reply_container, new CommentPresenter());
        binderManager.addBinder(new ItemClickPresenter());
        return binderManager;
    }

    /**
     * The only factory here with inline binders: one formats the folder title, the other makes the
     * whole row post a selection event.
     */
    public static BinderManager createFolderBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        // The title binder fills the folder_name_format string with the folder name and image
        // count, so the format string must take both arguments in that order.
        binderManager.addBinderAt(R.id.title, new ModelBinder() {
            @Override
            protected void onBind(Model model) {
                // The model content must be a FolderBean; any other content type fails this cast
                // with a ClassCastException.
                FolderBean folder = (FolderBean) model.getContent();
                getTextView().setText(getContext().getString(R.string.folder_name_format, folder.folderName, folder.count));
            }
        });
        // Each bind replaces the view's click listener, so a recycled row always posts the folder
        // of the model it was last bound to.
        binderManager.addBinder(new ModelBinder() {
            @Override
            protected void onBind(Model model) {
                getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The folder is read from the captured model when the click happens, not
                        // when the row is bound.
                        FolderBean folder = (FolderBean) model.getContent();
                        // Posts to the default EventBus; whichever subscribers are registered
                        // there receive the FolderSelectEvent, and this binder keeps no reference
                        // to them.
                        EventBus.getDefault().post(new FolderSelectEvent(folder));
                    }
                });
            }
        });
        return binderManager;
    }

    /**
     * Differs from createUserBinder in three ways: R.id.content_container gets UgcFeedContentPresenter,
     * ItemClickPresenter is added, and the content id is not bound.
     */
    public static BinderManager createMyLikedFeedBinder(ViewGroup container) {
        // Two binders are registered without an id, ItemClickPresenter first and then
        // UgcFeedTagPresenter.
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.name, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.time, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.content_container, new UgcFeedContentPresenter());
        binderManager.addBinderAt(R.id.like_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.like_icon, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.like_count, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.dislike_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.dislike_icon, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.dislike_count, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.share_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.share_count, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.comment_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.comment_container, new CommentListHeaderPresenter());
        binderManager.addBinder(new ItemClickPresenter());
        binderManager.addBinder(new UgcFeedTagPresenter());
        return binderManager;
    }

    /**
     * A liked-video row binds its cover and like controls to MyLikedVideoPresenter, and row taps
     * go to ItemClickPresenter.
     */
    public static BinderManager createMyLikedVideoBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.cover, new MyLikedVideoPresenter());
        binderManager.addBinderAt(R.id.like_button, new MyLikedVideoPresenter());
        binderManager.addBinderAt(R.id.like_icon, new MyLikedVideoPresenter());
        binderManager.addBinderAt(R.id.like_count, new MyLikedVideoPresenter());
        binderManager.addBinder(new ItemClickPresenter());
        return binderManager;
    }

    /**
     * NotifyPresenter fills avatar, name and action, and one more NotifyPresenter is registered
     * without an id.
     */
    public static BinderManager createNotifyBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new NotifyPresenter());
        binderManager.addBinderAt(R.id.name, new NotifyPresenter());
        binderManager.addBinderAt(R.id.action, new NotifyPresenter());
        binderManager.addBinder(new NotifyPresenter());
        return binderManager;
    }

    /**
     * Ids R.id.avatar and R.id.name appear in most factories here, each time with that factory's
     * presenter type.
     */
    public static BinderManager createPersonBinder(ViewGroup container) {
        // Besides avatar and name, only follow_button is bound, and row taps go to
        // ItemClickPresenter.
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new PersonFollowPresenter());
        binderManager.addBinderAt(R.id.name, new PersonFollowPresenter());
        binderManager.addBinderAt(R.id.follow_button, new PersonFollowPresenter());
        binderManager.addBinder(new ItemClickPresenter());
        return binderManager;
    }

    /**
     * Uses the same fields as createCommentHistoryBinder (avatar, name, time, content, referenced
     * content) but fills them with ReplyMessagePresenter.
     */
    public static BinderManager createReplyMessageBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new ReplyMessagePresenter());
        binderManager.addBinderAt(R.id.name, new ReplyMessagePresenter());
        binderManager.addBinderAt(R.id.time, new ReplyMessagePresenter());
        binderManager.addBinderAt(R.id.content_container, new ReplyMessagePresenter());
        binderManager.addBinderAt(R.id.refer_content, new ReplyMessagePresenter());
        binderManager.addBinderAt(R.id.time, new ReplyMessagePresenter());
        return binderManager;
    }

    /**
     * Like createCommentItemBinder but with CommentReplyPresenter, and with no time or
     * reply_container binding.
     */
    public static BinderManager createReplyItemBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new CommentReplyPresenter());
        binderManager.addBinderAt(R.id.name, new CommentReplyPresenter());
        binderManager.addBinderAt(R.id.like_button, new CommentReplyPresenter());
        binderManager.addBinderAt(R.id.like_icon, new CommentReplyPresenter());
        binderManager.addBinderAt(R.id.like_count, new CommentReplyPresenter());
        binderManager.addBinderAt(R.id.dislike_button, new CommentReplyPresenter());
        binderManager.addBinderAt(R.id.dislike_icon, new CommentReplyPresenter());
        binderManager.addBinderAt(R.id.dislike_count, new CommentReplyPresenter());
        binderManager.addBinderAt(R.id.content_container, new CommentReplyPresenter());
        binderManager.addBinder(new ItemClickPresenter());
        return binderManager;
    }

    /**
     * TiktokCommentHeaderPresenter fills three ids and is also registered without an id.
     */
    public static BinderManager createTiktokCommentHeaderBinder(ViewGroup container) {
        // A Tiktok comment header binds avatar, name and title.
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new TiktokCommentHeaderPresenter());
        binderManager.addBinderAt(R.id.name, new TiktokCommentHeaderPresenter());
        binderManager.addBinderAt(R.id.title, new TiktokCommentHeaderPresenter());
        binderManager.addBinder(new TiktokCommentHeaderPresenter());
        return binderManager;
    }

    /**
     * TiktokCommentPresenter handles four ids and is also registered without an id.
     */
    public static BinderManager createTiktokCommentMetaBinder(ViewGroup container) {
        // The meta row binds avatar, title, separator and a media grid container.
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new TiktokCommentPresenter());
        binderManager.addBinderAt(R.id.title, new TiktokCommentPresenter());
        binderManager.addBinderAt(R.id.seperator, new TiktokCommentPresenter());
        binderManager.addBinderAt(R.id.media_grid_container, new TiktokCommentPresenter());
        binderManager.addBinder(new TiktokCommentPresenter());
        return binderManager;
    }

    /**
     * A video page binds thirteen ids (player, fullscreen, share, comment, like, avatar, follow,
     * comment list, action), each to its own TiktokItemPresenter, and registers no id-less binder.
     */
    public static BinderManager createTiktokVideoBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.video_player, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.full_button, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.share_button, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.share_count, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.comment_button, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.comment_count, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.like_button, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.like_icon, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.like_count, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.avatar, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.follow_button, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.comment_list, new TiktokItemPresenter());
        binderManager.addBinderAt(R.id.action_button, new TiktokItemPresenter());
        return binderManager;
    }

    /**
     * Same ids as createUserBinder, but R.id.comment_container uses UgcFeedPresenter and the content
     * id is not bound.
     */
    public static BinderManager createUgcFeedBinder(ViewGroup container) {
        // UgcFeedTagPresenter is the only binder added without a view id.
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.avatar, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.name, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.time, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.content_container, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.like_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.like_icon, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.like_count, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.dislike_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.dislike_icon, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.dislike_count, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.share_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.share_count, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.comment_button, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.comment_container, new UgcFeedPresenter());
        binderManager.addBinder(new UgcFeedTagPresenter());
        return binderManager;
    }
}
