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
import com.alronor.android.presenter.CommentPresenter2;
import com.alronor.android.presenter.CommentReplyPresenter;
import com.alronor.android.presenter.FeedAdPresenter;
import com.alronor.android.presenter.ItemClickPresenter;
import com.alronor.android.presenter.MyCommentPresenter;
import com.alronor.android.presenter.MyLikedVideoPresenter;
import com.alronor.android.presenter.NotifyPresenter;
import com.alronor.android.presenter.PersonFollowPresenter;
import com.alronor.android.presenter.ReplyMessagePresenter;
import com.alronor.android.presenter.TiktokItemPresenter;
import com.alronor.android.presenter.UgcFeedContentPresenter;
import com.alronor.android.presenter.UgcFeedPresenter;
import com.alronor.android.presenter.UgcFeedPresenter2;
import com.alronor.android.presenter.UgcFeedTagPresenter;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

/**
 * Each factory returns a BinderManager for the given container. It registers a separate new
 * presenter for each view id, so no presenter instance is shared between ids. Numeric ids and R.id
 * references are mixed freely; both are plain int ids.
 */
public class ViewBinderFactory {

    /**
     * Every listed id gets its own FeedAdPresenter, plus one more that is not tied to an id.
     */
    public static BinderManager createHeaderBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.title, new FeedAdPresenter());
        binderManager.addBinderAt(2131230889, new FeedAdPresenter());
        binderManager.addBinderAt(2131230878, new FeedAdPresenter());
        binderManager.addBinderAt(2131230972, new FeedAdPresenter());
        binderManager.addBinderAt(2131230973, new FeedAdPresenter());
        binderManager.addBinder(new FeedAdPresenter());
        return binderManager;
    }

    /**
     * Only CashoutRecordPresenter instances are used, and none without an id.
     */
    public static BinderManager createShortcutBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(R.id.title, new CashoutRecordPresenter());
        binderManager.addBinderAt(2131230780, new CashoutRecordPresenter());
        binderManager.addBinderAt(2131230917, new CashoutRecordPresenter());
        binderManager.addBinderAt(2131231206, new CashoutRecordPresenter());
        binderManager.addBinderAt(2131231137, new CashoutRecordPresenter());
        return binderManager;
    }

    /**
     * This and the next few factories register nothing, so their managers bind no views.
     */
    public static BinderManager createEmptyBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createGridBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createListBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createDetailBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createTopicBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createBannerBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createNoteBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    public static BinderManager createVideoBinder(ViewGroup container) {
        return new BinderManager(container);
    }

    /**
     * Binds MyCommentPresenter to five ids and adds no binder without an id.
     */
    public static BinderManager createArticleBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new MyCommentPresenter());
        binderManager.addBinderAt(2131231046, new MyCommentPresenter());
        binderManager.addBinderAt(2131230874, new MyCommentPresenter());
        binderManager.addBinderAt(2131231107, new MyCommentPresenter());
        binderManager.addBinderAt(R.id.time, new MyCommentPresenter());
        return binderManager;
    }

    /**
     * Like createReplyBinder, except that 2131230855 and the content id get
     * CommentListHeaderPresenter, and no ItemClickPresenter is added.
     */
    public static BinderManager createUserBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231046, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.time, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230874, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231001, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231003, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231002, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230896, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230898, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230897, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231171, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231173, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230854, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230855, new CommentListHeaderPresenter());
        binderManager.addBinderAt(R.id.content, new CommentListHeaderPresenter());
        // The only binder without an id here is UgcFeedTagPresenter.
        binderManager.addBinder(new UgcFeedTagPresenter());
        return binderManager;
    }

    /**
     * Same id set as the feed binders, plus 2131231113. ItemClickPresenter is the binder without
     * an id.
     */
    public static BinderManager createCardBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new CommentPresenter());
        binderManager.addBinderAt(2131231046, new CommentPresenter());
        binderManager.addBinderAt(R.id.time, new CommentPresenter());
        binderManager.addBinderAt(2131231001, new CommentPresenter());
        binderManager.addBinderAt(2131231003, new CommentPresenter());
        binderManager.addBinderAt(2131231002, new CommentPresenter());
        binderManager.addBinderAt(2131230896, new CommentPresenter());
        binderManager.addBinderAt(2131230898, new CommentPresenter());
        binderManager.addBinderAt(2131230897, new CommentPresenter());
        binderManager.addBinderAt(2131230874, new CommentPresenter());
        binderManager.addBinderAt(2131231113, new CommentPresenter());
        binderManager.addBinder(new ItemClickPresenter());
        return binderManager;
    }

    public static BinderManager createFolderBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        // The model content must be a FolderBean, or the cast throws ClassCastException. The title
        // is formatted with the folder name and count.
        binderManager.addBinderAt(R.id.title, new ModelBinder() {
            @Override
            protected void onBind(Model model) {
                FolderBean folder = (FolderBean) model.getContent();
                getTextView().setText(getContext().getString(2131689610, folder.folderName, folder.count));
            }
        });
        binderManager.addBinder(new ModelBinder() {
            @Override
            protected void onBind(Model model) {
                // The listener is set again on every bind and reads the model captured for that
                // bind.
                getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FolderBean folder = (FolderBean) model.getContent();
                        // Posts to the default EventBus, so any subscriber to FolderSelectEvent
                        // receives the chosen folder.
                        EventBus.getDefault().post(new FolderSelectEvent(folder));
                    }
                });
            }
        });
        return binderManager;
    }

    /**
     * Differs from createUserBinder in three ways: 2131230874 gets UgcFeedContentPresenter,
     * ItemClickPresenter is added, and the content id is not bound.
     */
    public static BinderManager createFeedBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231046, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.time, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230874, new UgcFeedContentPresenter());
        binderManager.addBinderAt(2131231001, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231003, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231002, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230896, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230898, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230897, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231171, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231173, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230854, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230855, new CommentListHeaderPresenter());
        // Two id-less binders are registered, ItemClickPresenter before UgcFeedTagPresenter.
        binderManager.addBinder(new ItemClickPresenter());
        binderManager.addBinder(new UgcFeedTagPresenter());
        return binderManager;
    }

    /**
     * Only four ids are bound; clicks go through ItemClickPresenter.
     */
    public static BinderManager createCollectionBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230878, new MyLikedVideoPresenter());
        binderManager.addBinderAt(2131231001, new MyLikedVideoPresenter());
        binderManager.addBinderAt(2131231003, new MyLikedVideoPresenter());
        binderManager.addBinderAt(2131231002, new MyLikedVideoPresenter());
        binderManager.addBinder(new ItemClickPresenter());
        return binderManager;
    }

    /**
     * NotifyPresenter is used both for the ids and as the binder without an id.
     */
    public static BinderManager createGalleryBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new NotifyPresenter());
        binderManager.addBinderAt(2131231046, new NotifyPresenter());
        binderManager.addBinderAt(2131230727, new NotifyPresenter());
        binderManager.addBinder(new NotifyPresenter());
        return binderManager;
    }

    /**
     * Ids 2131230787 and 2131231046 appear in most factories here, each time with that factory's
     * presenter type.
     */
    public static BinderManager createRecommendBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new PersonFollowPresenter());
        binderManager.addBinderAt(2131231046, new PersonFollowPresenter());
        binderManager.addBinderAt(2131230946, new PersonFollowPresenter());
        binderManager.addBinder(new ItemClickPresenter());
        return binderManager;
    }

    public static BinderManager createTagBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new ReplyMessagePresenter());
        binderManager.addBinderAt(2131231046, new ReplyMessagePresenter());
        binderManager.addBinderAt(R.id.time, new ReplyMessagePresenter());
        binderManager.addBinderAt(2131230874, new ReplyMessagePresenter());
        binderManager.addBinderAt(2131231107, new ReplyMessagePresenter());
        binderManager.addBinderAt(R.id.time, new ReplyMessagePresenter());
        return binderManager;
    }

    public static BinderManager createMessageBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new CommentReplyPresenter());
        binderManager.addBinderAt(2131231046, new CommentReplyPresenter());
        binderManager.addBinderAt(2131231001, new CommentReplyPresenter());
        binderManager.addBinderAt(2131231003, new CommentReplyPresenter());
        binderManager.addBinderAt(2131231002, new CommentReplyPresenter());
        binderManager.addBinderAt(2131230896, new CommentReplyPresenter());
        binderManager.addBinderAt(2131230898, new CommentReplyPresenter());
        binderManager.addBinderAt(2131230897, new CommentReplyPresenter());
        binderManager.addBinderAt(2131230874, new CommentReplyPresenter());
        binderManager.addBinder(new ItemClickPresenter());
        return binderManager;
    }

    /**
     * UgcFeedPresenter2 fills three ids and is also registered without an id.
     */
    public static BinderManager createSearchBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new UgcFeedPresenter2());
        binderManager.addBinderAt(2131231046, new UgcFeedPresenter2());
        binderManager.addBinderAt(R.id.title, new UgcFeedPresenter2());
        binderManager.addBinder(new UgcFeedPresenter2());
        return binderManager;
    }

    /**
     * CommentPresenter2 handles four ids and is also registered without an id.
     */
    public static BinderManager createSettingsBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new CommentPresenter2());
        binderManager.addBinderAt(R.id.title, new CommentPresenter2());
        binderManager.addBinderAt(2131231165, new CommentPresenter2());
        binderManager.addBinderAt(2131231031, new CommentPresenter2());
        binderManager.addBinder(new CommentPresenter2());
        return binderManager;
    }

    /**
     * No binder without an id is added, so only the listed child ids are bound.
     */
    public static BinderManager createMediaBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131231375, new TiktokItemPresenter());
        binderManager.addBinderAt(2131230955, new TiktokItemPresenter());
        binderManager.addBinderAt(2131231171, new TiktokItemPresenter());
        binderManager.addBinderAt(2131231173, new TiktokItemPresenter());
        binderManager.addBinderAt(2131230854, new TiktokItemPresenter());
        binderManager.addBinderAt(2131230857, new TiktokItemPresenter());
        binderManager.addBinderAt(2131231001, new TiktokItemPresenter());
        binderManager.addBinderAt(2131231003, new TiktokItemPresenter());
        binderManager.addBinderAt(2131231002, new TiktokItemPresenter());
        binderManager.addBinderAt(2131230787, new TiktokItemPresenter());
        binderManager.addBinderAt(2131230946, new TiktokItemPresenter());
        binderManager.addBinderAt(2131230865, new TiktokItemPresenter());
        binderManager.addBinderAt(2131230735, new TiktokItemPresenter());
        return binderManager;
    }

    /**
     * Same ids as createUserBinder, but 2131230855 uses UgcFeedPresenter and the content id is not
     * bound.
     */
    public static BinderManager createReplyBinder(ViewGroup container) {
        BinderManager binderManager = new BinderManager(container);
        binderManager.addBinderAt(2131230787, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231046, new UgcFeedPresenter());
        binderManager.addBinderAt(R.id.time, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230874, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231001, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231003, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231002, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230896, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230898, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230897, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231171, new UgcFeedPresenter());
        binderManager.addBinderAt(2131231173, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230854, new UgcFeedPresenter());
        binderManager.addBinderAt(2131230855, new UgcFeedPresenter());
        binderManager.addBinder(new UgcFeedTagPresenter());
        return binderManager;
    }
}
