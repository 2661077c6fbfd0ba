/*
 * Binds one child view of a comment-reply row per onBind call, choosing the branch from the bound
 * view's id. Avatar and name open the replier's profile unless the reply is anonymous. The like
 * and dislike buttons record a reaction in InteractionFlagCache, bump the bean's count, update
 * their child views at once and then call ApiService. The icon and count views redraw from that
 * cache and the bean. The content container renders mixed media through a MixContentHolder kept in
 * the view's tag, and unbind releases that holder's player.
 */
package com.alronor.android.presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.ModelBinder;
import com.alronor.base.util.NetworkUtil;

import com.alronor.android.R;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.CommentReplyBean;
import com.alronor.android.cache.InteractionFlagCache;
import com.alronor.android.event.TapReplyReplyEvent;
import com.alronor.android.holder.MixContentHolder;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

public class CommentReplyPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        // The cast assumes every model bound here carries a CommentReplyBean; one binder serves
        // one view, and the id checks below pick what is done with it.
        final CommentReplyBean reply = (CommentReplyBean) model.getContent();
        if (getView().getId() == R.id.avatar) {
            // isAnon == 1 shows the default avatar and clears the listener, so a recycled view
            // does not keep the profile click of a reply bound earlier.
            if (reply.isAnon == 1) {
                getImageView().setImageResource(R.drawable.ic_default_avatar);
                getView().setOnClickListener(null);
            } else {
                ImageLoader.loadPortrait(getContext(), reply.portrait, getImageView());
                getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle extras = new Bundle();
                        // Profile extras: the replier id goes in as a String, the type as an int,
                        // and the key as given, possibly null; the name branch builds the same
                        // three.
                        extras.putString("extra_person_id", String.valueOf(reply.replierId));
                        extras.putInt("extra_user_type", reply.replierType);
                        extras.putString("extra_user_key", reply.userUniqueKey);
                        Navigator.openUriWithExtras(getContext(), "", extras);
                    }
                });
            }
        } else if (getView().getId() == R.id.name) {
            if (reply.isAnon == 1) {
                getTextView().setText(R.string.anon_user);
                getView().setOnClickListener(null);
            } else {
                getTextView().setText(reply.replier);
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
            }
        } else if (getView().getId() == R.id.like_button) {
            // A deleted reply (isDelete == 1) gets INVISIBLE rather than GONE, so the button still
            // takes its space in the row.
            getView().setVisibility(reply.isDelete == 1 ? View.INVISIBLE : View.VISIBLE);
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while logged out only navigates away; nothing is recorded or sent.
                    if (!AppPreferences.isLoggedIn()) {
                        Navigator.openUri(getContext(), "");
                        return;
                    }

                    final String replyId = String.valueOf(reply.replyId);
                    // The tap acts only when the cache has no flag for this reply id; the dislike
                    // handler checks the same condition, so after one recorded reaction further
                    // taps on either button do nothing.
                    if (!InteractionFlagCache.getInstance().hasReplyFlag(replyId)) {
                        // Connectivity is checked before any state changes, so an offline tap
                        // leaves cache, count and views as they were.
                        if (!NetworkUtil.isConnected()) {
                            Toast.makeText(view.getContext(), R.string.toast_no_network, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The cache, count and views change before the request goes out, and the
                        // request's result is not observed here; e.g. upCount 4 becomes 5 and the
                        // count view shows "5".
                        InteractionFlagCache.getInstance().likeReply(replyId);
                        reply.upCount++;

                        // findViewById searches the clicked view's subtree, so like_icon and
                        // like_count must sit inside like_button.
                        View likeView = view.findViewById(R.id.like_icon);
                        likeView.setSelected(true);

                        TextView likeCountView = view.findViewById(R.id.like_count);
                        // Forced visible because a count of 0 was bound as GONE; the first like
                        // turns 0 into a shown "1".
                        likeCountView.setVisibility(View.VISIBLE);
                        likeCountView.setText(String.valueOf(reply.upCount));

                        ApiService.likeReply(replyId);
                    }
                }
            });
        } else if (getView().getId() == R.id.like_icon) {
            // Selection comes from the cache by reply id, not from the bean, so it matches
            // whatever the like handler recorded.
            getView().setSelected(InteractionFlagCache.getInstance().isReplyLiked(String.valueOf(reply.replyId)));
        } else if (getView().getId() == R.id.like_count) {
            // Zero hides the count entirely (GONE); e.g. 0 is hidden while 3 shows "3".
            getView().setVisibility(reply.upCount > 0 ? View.VISIBLE : View.GONE);
            getTextView().setText(String.valueOf(reply.upCount));
        } else if (getView().getId() == R.id.dislike_button) {
            getView().setVisibility(reply.isDelete == 1 ? View.INVISIBLE : View.VISIBLE);
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AppPreferences.isLoggedIn()) {
                        Navigator.openUri(getContext(), "");
                        return;
                    }

                    final String replyId = String.valueOf(reply.replyId);
                    if (!InteractionFlagCache.getInstance().hasReplyFlag(replyId)) {
                        if (!NetworkUtil.isConnected()) {
                            Toast.makeText(view.getContext(), R.string.toast_no_network, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Same path as a like but on downCount; e.g. 2 becomes 3, and dislike_icon
                        // and dislike_count must be descendants of dislike_button.
                        InteractionFlagCache.getInstance().dislikeReply(replyId);
                        reply.downCount++;

                        View dislike = view.findViewById(R.id.dislike_icon);
                        dislike.setSelected(true);

                        TextView likeCountView = view.findViewById(R.id.dislike_count);
                        likeCountView.setVisibility(View.VISIBLE);
                        likeCountView.setText(String.valueOf(reply.downCount));

                        ApiService.dislikeReply(replyId);
                    }
                }
            });
        } else if (getView().getId() == R.id.dislike_icon) {
            getView().setSelected(InteractionFlagCache.getInstance().isReplyDisliked(String.valueOf(reply.replyId)));
        } else if (getView().getId() == R.id.dislike_count) {
            getView().setVisibility(reply.downCount > 0 ? View.VISIBLE : View.GONE);
            getTextView().setText(String.valueOf(reply.downCount));
        }  else if (getView().getId() == R.id.content_container) {
            // Posts a TapReplyReplyEvent carrying this reply on the default EventBus; the same
            // listener goes to the container and to bindContent.
            final View.OnClickListener toReplyListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TapReplyReplyEvent(reply));
                }
            };
            getView().setOnClickListener(toReplyListener);

            // The holder is created on the first bind of this view and reused on later binds.
            final MixContentHolder holder = holderOf(getView());
            final StringBuilder builder = new StringBuilder();
            // When the reply answers another reply, the target replier's name is put before the
            // content; otherwise the text is replyContent alone.
            if (reply.toReplyInfo != null) {
                builder.append("")
                        .append(reply.toReplyInfo.toReplierName)
                        .append("");
            }
            builder.append(reply.replyContent);
            holder.bindContent(builder.toString(), reply.audioUrls, reply.imageList, reply.videoUrls, reply.orderInfo, toReplyListener);
        }
    }

    /**
     * Reads the holder from the view tag under R.id.mix_content_holder; on first use it creates
     * one with the flag true and stores it, so each view keeps exactly one holder.
     */
    private MixContentHolder holderOf(View view) {
        MixContentHolder holder = view.getTag(R.id.mix_content_holder) != null ? (MixContentHolder) view.getTag(R.id.mix_content_holder) : null;
        if (holder == null) {
            holder = new MixContentHolder(view, true);
            view.setTag(R.id.mix_content_holder, holder);
        }
        return holder;
    }

    @Override
    public void unbind() {
        super.unbind();
        // Only the content container builds a holder in onBind; calling holderOf for any other id
        // would create a needless one.
        if (getView().getId() == R.id.content_container) {
            holderOf(getView()).releasePlayer();
        }
    }
}
