/*
 * Binds one comment model to whichever child view this binder is attached to, choosing its work by
 * that view's id. Avatar and name open the commenter's profile unless the comment is anonymous.
 * Like and dislike controls record a vote only when InteractionFlagCache holds no flag for the
 * comment, the content container shows mixed media, and the reply container shows up to two reply
 * previews. Per-view holders are cached in the view's tag under R.id.image_id, so rebinding reuses
 * them. Only the reply-container binding subscribes to the default EventBus and only its unbind
 * unsubscribes, so a ReplySuccessEvent for the same comment can prepend the new reply and redraw
 * the previews.
 */
package com.alronor.android.presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.ModelBinder;
import butterknife.ButterKnife;

import com.alronor.android.R;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.CommentReplyBean;
import com.alronor.android.cache.InteractionFlagCache;
import com.alronor.android.event.ReplySuccessEvent;
import com.alronor.android.event.TapReplyCommentEvent;
import com.alronor.android.event.TapReplyReplyEvent;
import com.alronor.android.holder.MixContentHolder;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.android.util.TimeUtil;
import com.alronor.base.model.Model;
import com.alronor.base.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单条评论的控制器。
 */
public class CommentPresenter extends ModelBinder {
    /**
     * The if-else chain on the view id means at most one branch runs per bind, and views with any
     * other id are left untouched.
     */
    @Override
    protected void onBind(Model model) {
        // The cast is unchecked, so a model whose content is not a CommentBean throws
        // ClassCastException here.
        final CommentBean comment = (CommentBean) model.getContent();

        if (getView().getId() == R.id.avatar) {
            // isAnon equal to 1 marks an anonymous comment: the default avatar is shown and the
            // listener is cleared, so a reused view keeps no profile link from an earlier comment.
            if (comment.isAnon == 1) {
                getImageView().setImageResource(R.drawable.ic_default_avatar);
                getView().setOnClickListener(null);
            } else {
                ImageLoader.loadImage(getContext(), comment.portrait,
                        getImageView());
                getView().setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The profile is addressed by the commenter id as a string plus
                                // user type and unique key, the same three extras that the name
                                // and the reply rows send.
                                Bundle extras = new Bundle();
                                extras.putString(
                                        "extra_person_id",
                                        String.valueOf(
                                                comment.commentatorId));
                                extras.putInt("extra_user_type",
                                        comment.userType);
                                extras.putString("extra_user_key",
                                        comment.userUniqueKey);
                                Navigator.openUriWithExtras(getContext(),
                                        "", extras);
                            }
                        });
            }
        } else if (getView().getId() == R.id.name) {
            if (comment.isAnon == 1) {
                getTextView().setText(R.string.anon_user);
                getView().setOnClickListener(null);
            } else {
                getTextView().setText(comment.commentator);

                getView().setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle extras = new Bundle();
                                extras.putString(
                                        "extra_person_id",
                                        String.valueOf(
                                                comment.commentatorId));
                                extras.putInt("extra_user_type",
                                        comment.userType);
                                extras.putString("extra_user_key",
                                        comment.userUniqueKey);
                                Navigator.openUriWithExtras(getContext(),
                                        "", extras);
                            }
                        });
            }
        } else if (getView().getId() == R.id.time) {
            getTextView().setText(TimeUtil.formatMessageTime(comment.createTime));
        } else if (getView().getId() == R.id.like_button) {
            // The listener sits on the button container, so the icon and count are looked up
            // beneath the clicked view, not through the views of other binders.
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-out user is sent to another screen, and no vote is flagged, counted
                    // or sent.
                    if (!AppPreferences.isLoggedIn()) {
                        Navigator.openUri(getContext(), "");
                        return;
                    }

                    String commentId = String.valueOf(comment.commentId);
                    // hasCommentFlag guards both vote buttons, so once a like or a dislike is
                    // cached for this comment, further taps on either button do nothing.
                    if (!InteractionFlagCache.getInstance().hasCommentFlag
                            (commentId)) {
                        // When offline, a tap only shows a toast; nothing is flagged or counted,
                        // so the same tap can succeed later.
                        if (!NetworkUtil.isConnected()) {
                            Toast.makeText(view.getContext(),
                                    R.string.toast_no_network, Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            // The flag is cached and the count is raised before the request is
                            // sent; for example upCount 0 becomes 1 and the count view, hidden at
                            // 0, is forced visible showing 1.
                            InteractionFlagCache.getInstance().likeComment(commentId);

                            comment.upCount++;
                            view.findViewById(R.id.like_icon)
                                    .setSelected(true);
                            TextView likeCount = view
                                    .findViewById(R.id.like_count);
                            likeCount.setVisibility(View.VISIBLE);
                            likeCount.setText(String.valueOf(comment.upCount));

                            ApiService.likeComment(commentId);
                        }
                    }
                }
            });
        } else if (getView().getId() == R.id.like_icon) {
            // The selected state comes from the cache, not the model, so a vote made earlier still
            // shows after the view is rebound.
            getView().setSelected(
                    InteractionFlagCache.getInstance().isCommentLiked(String
                            .valueOf(
                                    comment.commentId)));
        } else if (getView().getId() == R.id.like_count) {
            // Zero hides the count entirely: upCount 0 gives GONE, while 3 gives VISIBLE with the
            // text 3.
            getView().setVisibility(
                    (comment.upCount > 0 ? View.VISIBLE : View.GONE));
            getTextView().setText(String.valueOf(comment.upCount));
        } else if (getView().getId() == R.id.dislike_button) {
            // Mirrors the like branch with dislike flags and downCount; because both share the
            // hasCommentFlag check, a like blocks a later dislike and the reverse.
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AppPreferences.isLoggedIn()) {
                        Navigator.openUri(getContext(), "");
                        return;
                    }

                    String commentId = String.valueOf(
                            comment.commentId);
                    if (!InteractionFlagCache.getInstance().hasCommentFlag(commentId)) {
                        if (!NetworkUtil.isConnected()) {
                            Toast.makeText(view.getContext(),
                                    R.string.toast_no_network, Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            InteractionFlagCache.getInstance().dislikeComment(commentId);

                            comment.downCount++;
                            view.findViewById(R.id.dislike_icon)
                                    .setSelected(true);
                            TextView likeCount = view
                                    .findViewById(R.id.dislike_count);
                            likeCount.setVisibility(View.VISIBLE);
                            likeCount.setText(String.valueOf(comment.downCount));

                            ApiService.dislikeComment(commentId);
                        }
                    }
                }
            });
        } else if (getView().getId() == R.id.dislike_icon) {
            getView().setSelected(
                    InteractionFlagCache.getInstance().isCommentDisliked
                            (String.valueOf(comment.commentId)));
        } else if (getView().getId() == R.id.dislike_count) {
            getView().setVisibility(
                    (comment.downCount > 0 ? View.VISIBLE : View.GONE));
            getTextView().setText(String.valueOf(comment.downCount));
        } else if (getView().getId() == R.id.content_container) {
            // One listener serves both the container and the mixed content inside it, so a tap
            // anywhere on the comment body posts TapReplyCommentEvent carrying this comment.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TapReplyCommentEvent(comment));
                }
            };
            getView().setOnClickListener(listener);
            getMixContentHolder(getView()).bindContent(comment.comment, comment.audioUrls,
                    comment.imageList, comment.videoUrls, comment.orderInfo, listener);
        } else if (getView().getId() == R.id.reply_container) {
            // Registration happens on every bind of the reply container, so unbind must run before
            // the next onBind, or EventBus rejects the second registration of the same subscriber.
            EventBus.getDefault().register(this);
            getReplyContentHolder(getView()).bindData(comment);
        }
    }

    /**
     * Creates the holder lazily, once per view, and caches it in the view tag, so the view lookups
     * and the two row holders are built only on the first bind.
     */
    private ReplyContentHolder getReplyContentHolder(View view) {
        ReplyContentHolder holder = (ReplyContentHolder) view.getTag(R.id.image_id);
        if (holder == null) {
            holder = new ReplyContentHolder(view);
            view.setTag(R.id.image_id, holder);
        }

        return holder;
    }

    /**
     * Same tag caching as the reply holder; the comment body passes true to MixContentHolder,
     * while reply rows pass false.
     */
    private MixContentHolder getMixContentHolder(View view) {
        MixContentHolder holder = (MixContentHolder) view.getTag(R.id.image_id);
        if (holder == null) {
            holder = new MixContentHolder(view, true);
            view.setTag(R.id.image_id, holder);
        }

        return holder;
    }

    /**
     * Cleanup follows the same view ids as onBind: the reply container leaves the event bus and
     * releases both rows' players, the content container releases its own player, and other views
     * need nothing more.
     */
    @Override
    public void unbind() {
        super.unbind();

        if (getView().getId() == R.id.reply_container) {
            EventBus.getDefault().unregister(this);

            getReplyContentHolder(getView()).unbind();
        } else if (getView().getId() == R.id.content_container) {
            getMixContentHolder(getView()).releasePlayer();
        }
    }

    /**
     * Runs on the main thread because it changes views. Only the binder whose comment id matches
     * reacts: replyCount grows and the new reply goes to index 0, so it shows as the first
     * preview. For example, replyCount 2 becomes 3, which also makes the more-replies button
     * appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReplySuccessEvent event) {
        CommentBean comment = (CommentBean) getModel().getContent();
        if (comment.commentId == event.commentId) {
            comment.replyCount++;
            // A comment with no replies yet may have a null list, so one is created before
            // inserting.
            if (comment.replyList == null) {
                comment.replyList = new ArrayList<>();
            }

            comment.replyList.add(0, event.commentReplyBean);

            getReplyContentHolder(getView()).bindData(comment);
        }
    }

    /**
     * Shows at most the first two entries of replyList, whatever replyCount says, plus a
     * more-replies button when replyCount is above two.
     */
    public class ReplyContentHolder {
        private View rootView;
        public RelativeLayout reply1;
        public RelativeLayout reply2;
        public LinearLayout moreReplyButton;
        public TextView moreReplyText;
        private ReplyItemLikeHolder replyItem1;
        private ReplyItemLikeHolder replyItem2;

        public ReplyContentHolder(View root) {
            this.rootView = root;
            // Binding must fill reply1 and reply2 before the two row holders are built from them.
            ButterKnife.bind(this, root);
            replyItem1 = new ReplyItemLikeHolder(reply1);
            replyItem2 = new ReplyItemLikeHolder(reply2);
        }

        public void bindData(final CommentBean comment) {
            List<CommentReplyBean> replyList = comment.replyList;
            // A null or empty list hides the whole reply area, including the button and its label.
            if (replyList != null && replyList.size() > 0) {
                rootView.setVisibility(View.VISIBLE);

                reply1.setVisibility(View.VISIBLE);
                replyItem1.bindData(comment, comment.replyList.get(0));

                // With exactly one reply, the second row is hidden so that stale content from an
                // earlier bind does not stay visible.
                if (comment.replyList.size() > 1) {
                    reply2.setVisibility(View.VISIBLE);
                    replyItem2.bindData(comment, comment.replyList.get(1));
                } else {
                    reply2.setVisibility(View.GONE);
                }

                // replyCount, not the list size, decides the button: with 5 replies counted and 2
                // in the list, the button shows and opens a screen with the comment id as its
                // extra.
                if (comment.replyCount > 2) {
                    moreReplyButton.setVisibility(View.VISIBLE);
                    moreReplyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle extras = new Bundle();
                            extras.putLong("extra_comment_id",
                                    comment.commentId);
                            Navigator.openUriWithExtras(getContext(), "", extras);
                        }
                    });
                } else {
                    moreReplyButton.setVisibility(View.GONE);
                }

                // The label is set from replyCount even when the button is hidden.
                moreReplyText.setText(getContext().getString(R.string.comment_count_format, comment.replyCount));
            } else {
                rootView.setVisibility(View.GONE);
            }
        }

        /**
         * Releases the media players of both rows; CommentPresenter.unbind calls this for the
         * reply container.
         */
        public void unbind() {
            replyItem1.unbind();
            replyItem2.unbind();
        }
    }

    /**
     * Renders one reply row with its own vote buttons, using the reply flags in
     * InteractionFlagCache, kept apart from the comment flags.
     */
    public class ReplyItemLikeHolder {
        private View rootView;
        public ImageView avatar;
        public TextView name;
        public LinearLayout replyContentContainer;
        public LinearLayout replyLikeButton;
        public ImageView replyLikeIcon;
        public TextView replyLikeCount;
        public LinearLayout replyDislikeButton;
        public ImageView replyDislikeIcon;
        public TextView replyDislikeCount;
        private MixContentHolder contentHolder;

        public ReplyItemLikeHolder(View root) {
            this.rootView = root;
            ButterKnife.bind(this, root);
            contentHolder = new MixContentHolder(replyContentContainer, false);
        }

        public void bindData(final CommentBean comment, final CommentReplyBean reply) {
            // An anonymous reply gets the default avatar and name, and both listeners are cleared
            // so a reused row keeps no profile link.
            if (reply.isAnon == 1) {
                avatar.setImageResource(R.drawable.ic_default_avatar);
                name.setText(R.string.anon_user);

                avatar.setOnClickListener(null);
                name.setOnClickListener(null);
            } else {
                ImageLoader.loadImage(rootView.getContext(),
                        reply.portrait, avatar);
                name.setText(reply.replier);

                // One listener is shared by avatar and name, and it uses the reply's replier id,
                // type and key, not the comment's.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle extras = new Bundle();
                        extras.putString("extra_person_id",
                                String.valueOf(reply.replierId));
                        extras.putInt("extra_user_type", reply.replierType);
                        extras.putString("extra_user_key", reply.userUniqueKey);
                        Navigator.openUriWithExtras(view.getContext(), "", extras);
                    }
                };
                avatar.setOnClickListener(onClickListener);
                name.setOnClickListener(onClickListener);
            }

            StringBuilder sb = new StringBuilder();
            // When the reply answers another reply, the target replier's name is put in front of
            // the reply content.
            if (reply.toReplyInfo != null) {
                sb.append("")
                        .append(reply.toReplyInfo.toReplierName).append("");
            }

            // A tap on the reply body posts TapReplyReplyEvent carrying both the parent comment
            // and this reply.
            View.OnClickListener replyClickListener = new View
                    .OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new TapReplyReplyEvent(comment, reply));
                }
            };

            replyContentContainer.setOnClickListener(replyClickListener);
            contentHolder.bindContent(
                    sb.append(reply.replyContent).toString(),
                    reply.audioUrls, reply.imageList, reply.videoUrls, reply.orderInfo,
                    replyClickListener);

            // Same vote flow as the comment buttons, but keyed by replyId: login first, then at
            // most one flag per reply, an offline toast, and an optimistic count update before the
            // request.
            replyLikeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AppPreferences.isLoggedIn()) {
                        Navigator.openUri(getContext(), "");
                        return;
                    }

                    String replyId = String.valueOf(reply.replyId);
                    if (!InteractionFlagCache.getInstance().hasReplyFlag
                            (replyId)) {
                        if (!NetworkUtil.isConnected()) {
                            Toast.makeText(view.getContext(),
                                    R.string.toast_no_network, Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            InteractionFlagCache.getInstance().likeReply(replyId);

                            reply.upCount++;
                            view.findViewById(R.id.reply_like_icon)
                                    .setSelected(true);
                            TextView likeCount = view
                                    .findViewById(R.id.reply_like_count);
                            likeCount.setVisibility(View.VISIBLE);
                            likeCount.setText(String.valueOf(reply.upCount));

                            ApiService.likeReply(replyId);
                        }
                    }
                }
            });
            // Icon and count state are set again on every bind because each row shows whichever
            // reply is currently first or second.
            replyLikeIcon.setSelected(InteractionFlagCache.getInstance().isReplyLiked(String
                    .valueOf(reply.replyId)));
            // A count of 0 hides the view; any positive count shows its number.
            replyLikeCount.setVisibility((reply.upCount > 0 ? View
                    .VISIBLE : View.GONE));
            replyLikeCount.setText(String.valueOf(reply.upCount));

            replyDislikeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AppPreferences.isLoggedIn()) {
                        Navigator.openUri(getContext(), "");
                        return;
                    }

                    String replyId = String.valueOf(reply.replyId);
                    // hasReplyFlag covers both reply votes, so after a like, a dislike tap on the
                    // same reply does nothing, and the reverse.
                    if (!InteractionFlagCache.getInstance().hasReplyFlag(replyId)) {
                        if (!NetworkUtil.isConnected()) {
                            Toast.makeText(view.getContext(),
                                    R.string.toast_no_network, Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            InteractionFlagCache.getInstance().dislikeReply(replyId);

                            reply.downCount++;
                            view.findViewById(R.id.reply_dislike_icon)
                                    .setSelected(true);
                            TextView disLikeCount = view
                                    .findViewById(R.id.reply_dislike_count);
                            disLikeCount.setVisibility(View.VISIBLE);
                            disLikeCount.setText(String.valueOf(reply.downCount));

                            ApiService.dislikeReply(replyId);
                        }
                    }
                }
            });
            replyDislikeIcon.setSelected(InteractionFlagCache.getInstance().isReplyDisliked(String
                    .valueOf(reply.replyId)));
            replyDislikeCount.setVisibility((reply.downCount > 0 ? View
                    .VISIBLE : View.GONE));
            replyDislikeCount.setText(String.valueOf(reply.downCount));
        }

        /**
         * Only the media player needs releasing here; the listeners are replaced on the next bind.
         */
        public void unbind() {
            contentHolder.releasePlayer();
        }
    }
}
