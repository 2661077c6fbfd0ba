/*
 * Binds one view of a reply-notification row by its id. Avatar and name open the replier's
 * profile. The content container renders the reply through a MixContentHolder kept in the view's
 * tag. refer_content shows the comment or reply being answered, and time formats createTime.
 * Tapping the content posts a TapReplyReplyEvent built from the notification's target comment and
 * reply, copied into new CommentBean and CommentReplyBean objects that hold only ids and names.
 */
package com.alronor.android.presenter;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.ModelBinder;

import com.alronor.android.R;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.CommentReplyBean;
import com.alronor.android.bean.ReplyMessageBean;
import com.alronor.android.bean.ToCommentInfoBean;
import com.alronor.android.bean.ToReplyInfoBean;
import com.alronor.android.event.TapReplyReplyEvent;
import com.alronor.android.holder.MixContentHolder;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.router.Navigator;
import com.alronor.android.text.ImageSpanHelper;
import com.alronor.android.util.TimeUtil;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

/**
 * 留言的回复提醒
 */
public class ReplyMessagePresenter extends ModelBinder {
    @Override
    protected void onBind(Model model) {
        // The cast assumes every model bound here carries a ReplyMessageBean; there is no
        // anonymity check, so avatar and name always link to the profile.
        final ReplyMessageBean reply = (ReplyMessageBean) model.getContent();
        if (getView().getId() == R.id.avatar) {
            ImageLoader.loadPortrait(getContext(), reply.portrait, getImageView());
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle extras = new Bundle();
                    // Uses the same three profile extras as the avatar and name branches of
                    // CommentReplyPresenter.
                    extras.putString("extra_person_id", String.valueOf(reply.replierId));
                    extras.putInt("extra_user_type", reply.replierType);
                    extras.putString("extra_user_key", reply.userUniqueKey);
                    Navigator.openUriWithExtras(getContext(), "", extras);
                }
            });
        } else if (getView().getId() == R.id.name) {
            getTextView().setText(reply.replierName);
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle extras = new Bundle();
                    extras.putString("extra_person_id", String.valueOf(reply.replierId));
                    extras.putInt("extra_user_type", reply.replierType);
                    extras.putString("extra_user_key", reply.userUniqueKey);
                    Navigator.openUriWithExtras(getContext(), "", extras);
                }
            });
        } else if (getView().getId() == R.id.content_container) {
            final View.OnClickListener toReplyClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The converted beans are built at tap time; if either target info is null,
                    // its bean only has default field values.
                    EventBus.getDefault().post(new TapReplyReplyEvent(toCommentBean(reply.toCommentInfo),
                            toReplyBean(reply.toReplyInfo)));
                }
            };
            getView().setOnClickListener(toReplyClick);
            // replyContent is passed without any prefix, and the same listener goes to the
            // container and to the holder.
            holderOf(getView()).bindContent(reply.replyContent, reply.audioUrls, reply.imageList, reply.videoUrls, reply.orderInfo, toReplyClick);
        } else if (getView().getId() == R.id.refer_content) {
            // toReplyInfo takes priority: when both targets exist, the quoted text is the reply.
            // CommentBuilder combines text, the merged imageList and imageUrls, audio and video
            // before ImageSpanHelper sets it.
            if (reply.toReplyInfo != null) {
                ImageSpanHelper.setTextWithImages(getContext(), getTextView(), CommentBuilder.buildContent(getContext(),
                        reply.toReplyInfo.toReplyContent,
                        CommentBuilder.mergeImages(reply.toReplyInfo.imageList, reply.toReplyInfo.imageUrls),
                        reply.toReplyInfo.audioUrls,
                        reply.toReplyInfo.videoUrls));
            } else if (reply.toCommentInfo != null) {
                ImageSpanHelper.setTextWithImages(getContext(), getTextView(), CommentBuilder.buildContent(getContext(),
                        reply.toCommentInfo.commentContent,
                        CommentBuilder.mergeImages(reply.toCommentInfo.imageList, reply.toCommentInfo.imageUrls),
                        reply.toCommentInfo.audioUrls,
                        reply.toCommentInfo.videoUrls));
            } else {
                // Cleared so a recycled view does not keep the quote from an earlier binding.
                getTextView().setText("");
            }

            // The click depends only on toCommentInfo, not on which text was shown, so a
            // reply-to-reply that also carries comment info still opens the comment.
            if (reply.toCommentInfo != null) {
                getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Bundle extras = new Bundle();
                        // The comment id goes in as a long, and the article id goes in as a
                        // String.
                        extras.putLong("extra_comment_id", reply.toCommentInfo.commentId);
                        extras.putString("extra_feed_id", String.valueOf(reply.articleId));
                        Navigator.openUriWithExtras(view.getContext(), "", extras);
                    }
                });
            } else {
                // Cleared so a recycled view drops the click of an earlier row.
                getView().setOnClickListener(null);
            }
        } else if (getView().getId() == R.id.time) {
            getTextView().setText(TimeUtil.formatMessageTime(reply.createTime));
        }
    }

    /**
     * Always returns a new bean; a null argument yields one with default fields, and the user id
     * is stored as a String.
     */
    private CommentBean toCommentBean(ToCommentInfoBean toCommentInfo) {
        final CommentBean commentBean = new CommentBean();
        if (toCommentInfo != null) {
            commentBean.commentId = toCommentInfo.commentId;
            commentBean.commentator = toCommentInfo.userName;
            commentBean.commentatorId = String.valueOf(toCommentInfo.userId);
        }
        return commentBean;
    }

    /**
     * Always returns a new bean; a null argument yields defaults, otherwise only the id, name and
     * replier id are copied.
     */
    private CommentReplyBean toReplyBean(ToReplyInfoBean toReplyInfo) {
        final CommentReplyBean commentReplyBean = new CommentReplyBean();
        if (toReplyInfo != null) {
            commentReplyBean.replyId = toReplyInfo.toReplyId;
            commentReplyBean.replier = toReplyInfo.toReplierName;
            commentReplyBean.replierId = toReplyInfo.toReplierId;
        }
        return commentReplyBean;
    }

    /**
     * Same lookup as in CommentReplyPresenter: one holder per view, created on first use and kept
     * under R.id.mix_content_holder.
     */
    private MixContentHolder holderOf(View view) {
        MixContentHolder holder = view.getTag(R.id.mix_content_holder) != null ? (MixContentHolder) view.getTag(R.id.mix_content_holder) : null;
        if (holder == null) {
            holder = new MixContentHolder(view, true);
            view.setTag(R.id.mix_content_holder, holder);
        }
        return holder;
    }

}
