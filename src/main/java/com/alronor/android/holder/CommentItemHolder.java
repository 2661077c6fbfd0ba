/*
 * Fills one comment row. bindComment hides the row for a null comment; otherwise it shows the
 * author or an anonymous placeholder and hands the text, audio and media to a MixContentHolder. It
 * also wires the like and dislike buttons against InteractionFlagCache and shows up to two replies
 * through two ReplyItemHolders, plus a more-replies button. The constructor injects views with
 * ButterKnife before building the child holders on contentContainer, replyItem1 and replyItem2,
 * because those holders need the bound views. recycle stops audio in the comment body and in both
 * replies.
 */
package com.alronor.android.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alronor.android.R;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.event.TapReplyCommentEvent;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.router.Navigator;
import com.alronor.android.cache.InteractionFlagCache;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.api.ApiService;

import com.alronor.base.util.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

public class CommentItemHolder {
	public ImageView avatar;
	public TextView name;
	public LinearLayout contentContainer;
	public LinearLayout likeButton;
	public ImageView likeIcon;
	public TextView likeCount;
	public LinearLayout dislikeButton;
	public ImageView dislikeIcon;
	public TextView dislikeCount;

	public LinearLayout replyContent;
	public RelativeLayout replyItem1;
	public RelativeLayout replyItem2;
	public LinearLayout moreReplyButton;
	public TextView moreReplyText;
	public View rootView;

	/**
	 * Child holders are built once and reused across bindComment calls; each may own a MediaPlayer
	 * that recycle releases.
	 */
	private MixContentHolder contentHolder;
	private ReplyItemHolder replyHolder1;
	private ReplyItemHolder replyHolder2;

	public CommentItemHolder(View itemView) {
		this.rootView = itemView;
		// Fills the public view fields through CommentItemHolder_ViewBinding; it must run before
		// the next three lines because they read contentContainer, replyItem1 and replyItem2.
		ButterKnife.bind(this, itemView);
		contentHolder = new MixContentHolder(contentContainer, false);
		replyHolder1 = new ReplyItemHolder(replyItem1);
		replyHolder2 = new ReplyItemHolder(replyItem2);
	}

	public void bindComment(final CommentBean comment) {
		if (comment == null) {
			rootView.setVisibility(View.GONE);
			return;
		}
		// Visibility is restored here because the same holder may have been hidden by an earlier
		// bind with a null comment.
		rootView.setVisibility(View.VISIBLE);
		// isAnon == 1 gives a fixed avatar and name. The click listeners are cleared so a reused
		// row does not keep the previous author's profile target.
		if (comment.isAnon == 1) {
			avatar.setImageResource(R.drawable.ic_default_avatar);
			name.setText(R.string.anon_user);
			avatar.setOnClickListener(null);
			name.setOnClickListener(null);
		} else {
			ImageLoader.loadImage(rootView.getContext(), comment.portrait, avatar);
			name.setText(comment.commentator);
			// One listener serves both avatar and name. It passes the commentator id as a string,
			// with the user type and key, as navigation extras.
			View.OnClickListener viewPersonDetailListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle extras = new Bundle();
					extras.putString("extra_person_id", String.valueOf(comment.commentatorId));
					extras.putInt("extra_user_type", comment.userType);
					extras.putString("extra_user_key", comment.userUniqueKey);
					Navigator.openUriWithExtras(v.getContext(), "", extras);
				}
			};
			avatar.setOnClickListener(viewPersonDetailListener);
			name.setOnClickListener(viewPersonDetailListener);
		}
		// Posts TapReplyCommentEvent on the default EventBus. The same listener is also given to
		// MixContentHolder, so taps on the text view reach it as well as taps on the container.
		View.OnClickListener tapCommentListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new TapReplyCommentEvent(comment));
			}
		};
		contentContainer.setOnClickListener(tapCommentListener);
		contentHolder.bindContent(comment.comment, comment.audioUrls, comment.imageList, comment.videoUrls, comment.orderInfo, tapCommentListener);
		// Not logged in leads to navigation and nothing else. The vote only proceeds when the
		// cache holds no flag for this comment, so a comment already liked or disliked ignores
		// further taps. When offline, a toast is shown and no state changes. Otherwise the cache,
		// count and icon update locally before the ApiService call.
		likeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!AppPreferences.isLoggedIn()) {
					Navigator.openUri(v.getContext(), "");
					return;
				}
				String commentId = String.valueOf(comment.commentId);
				if (!InteractionFlagCache.getInstance().hasCommentFlag(commentId)) {
					if (!NetworkUtil.isConnected()) {
						Toast.makeText(v.getContext(), R.string.toast_no_network, Toast.LENGTH_LONG).show();
						return;
					}
					InteractionFlagCache.getInstance().likeComment(commentId);
					// Mutates the bean, so a later rebind of the same bean shows the new total;
					// for example, upCount 3 becomes 4 and the label shows "4".
					comment.upCount++;
					likeIcon.setSelected(true);
					likeCount.setVisibility(View.VISIBLE);
					likeCount.setText(String.valueOf(comment.upCount));
					ApiService.likeComment(commentId);
				}
			}
		});
		// Selection state is read back from the cache on every bind, since the click handler only
		// sets it on the views of the current bind.
		likeIcon.setSelected(InteractionFlagCache.getInstance().isCommentLiked(String.valueOf(comment.commentId)));
		// The count is hidden at zero: upCount 0 gives GONE, and upCount 1 gives a visible "1".
		likeCount.setVisibility(comment.upCount > 0 ? View.VISIBLE : View.GONE);
		likeCount.setText(String.valueOf(comment.upCount));
		// Mirrors the like flow but records a dislike. Both flows check the same hasCommentFlag,
		// so one vote of either kind blocks both buttons.
		dislikeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!AppPreferences.isLoggedIn()) {
					Navigator.openUri(v.getContext(), "");
					return;
				}
				String commentId = String.valueOf(comment.commentId);
				if (!InteractionFlagCache.getInstance().hasCommentFlag(commentId)) {
					if (!NetworkUtil.isConnected()) {
						Toast.makeText(v.getContext(), R.string.toast_no_network, Toast.LENGTH_LONG).show();
						return;
					}
					InteractionFlagCache.getInstance().dislikeComment(commentId);
					comment.downCount++;
					dislikeIcon.setSelected(true);
					dislikeCount.setVisibility(View.VISIBLE);
					dislikeCount.setText(String.valueOf(comment.downCount));
					ApiService.dislikeComment(commentId);
				}
			}
		});
		dislikeIcon.setSelected(InteractionFlagCache.getInstance().isCommentDisliked(String.valueOf(comment.commentId)));
		dislikeCount.setVisibility(comment.downCount > 0 ? View.VISIBLE : View.GONE);
		dislikeCount.setText(String.valueOf(comment.downCount));
		// A null or empty reply list hides the whole reply block. Otherwise the first reply is
		// always bound, and replyItem1 keeps whatever visibility the layout gives it.
		if (comment.replyList == null || comment.replyList.size() <= 0) {
			replyContent.setVisibility(View.GONE);
		} else {
			replyContent.setVisibility(View.VISIBLE);

			replyHolder1.bindReply(comment, comment.replyList.get(0));
			// The second slot and the more button depend on different values. The list size
			// decides whether replyItem2 shows. The total replyCount decides the button: a list of
			// 2 with replyCount 5 shows both replies and a button formatted with 5, while
			// replyCount 2 hides the button.
			if (comment.replyList.size() > 1) {
				replyItem2.setVisibility(View.VISIBLE);
				replyHolder2.bindReply(comment, comment.replyList.get(1));
				if (comment.replyCount > 2) {
					moreReplyButton.setVisibility(View.VISIBLE);
					moreReplyText.setText(rootView.getContext().getString(R.string.more_reply_format, comment.replyCount));
					moreReplyButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Bundle extras = new Bundle();
							// The comment id goes out as a long extra, unlike the string person id
							// used for profiles.
							extras.putLong("extra_comment_id", comment.commentId);
							Navigator.openUriWithExtras(v.getContext(), "", extras);
						}
					});
				} else {
					moreReplyButton.setVisibility(View.GONE);
				}
			} else {
				replyItem2.setVisibility(View.GONE);
				moreReplyButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Stops and releases any MediaPlayer held by the comment body and both replies. The holders
	 * remain usable, and a later bind can start new playback.
	 */
	public void recycle() {
		contentHolder.releasePlayer();
		replyHolder1.recycle();
		replyHolder2.recycle();
	}
}
