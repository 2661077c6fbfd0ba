/*
 * Fills one reply preview inside a comment row. It shows the author or an anonymous placeholder,
 * builds the body from an optional reply-to name followed by the reply text, and passes that with
 * the reply's media to its own MixContentHolder. Taps on the body post TapReplyReplyEvent carrying
 * both the parent comment and the reply.
 */
package com.alronor.android.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alronor.android.R;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.CommentReplyBean;
import com.alronor.android.event.TapReplyReplyEvent;
import com.alronor.android.router.Navigator;
import com.alronor.android.media.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ReplyItemHolder {
	public ImageView avatar;
	public TextView name;
	public LinearLayout contentContainer;
	public View rootView;
	private MixContentHolder contentHolder;

	public ReplyItemHolder(View view) {
		rootView = view;
		ButterKnife.bind(this, view);
		contentHolder = new MixContentHolder(contentContainer,false);
	}

	/**
	 * reply must be non-null; it is dereferenced at once. CommentItemHolder passes elements of a
	 * non-empty reply list.
	 */
	public void bindReply(final CommentBean comment, final CommentReplyBean reply) {
		// isAnon == 1 gives the default avatar and name. Listeners are cleared so a reused slot
		// does not keep the previous replier's profile target.
		if (reply.isAnon == 1) {
			avatar.setImageResource(R.drawable.ic_default_avatar);
			name.setText(R.string.anon_user);
			avatar.setOnClickListener(null);
			name.setOnClickListener(null);
		} else {
			ImageLoader.loadImage(rootView.getContext(), reply.portrait, avatar);
			name.setText(reply.replier);
			View.OnClickListener viewPersonDetailListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle extras = new Bundle();
					extras.putString("extra_person_id", String.valueOf(reply.replierId));
					extras.putInt("extra_user_type", reply.replierType);
					extras.putString("extra_user_key", reply.userUniqueKey);
					Navigator.openUriWithExtras(v.getContext(), "", extras);
				}
			};
			avatar.setOnClickListener(viewPersonDetailListener);
			name.setOnClickListener(viewPersonDetailListener);
		}
		// The parent comment travels with the reply, so subscribers know which thread the tapped
		// reply belongs to.
		View.OnClickListener tapReplyListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new TapReplyReplyEvent(comment, reply));
			}
		};
		contentContainer.setOnClickListener(tapReplyListener);
		// When toReplyInfo is present, its toReplierName is placed before replyContent in the text
		// handed to MixContentHolder.
		StringBuilder sb = new StringBuilder();
		if (reply.toReplyInfo != null) {
			sb.append("").append(reply.toReplyInfo.toReplierName).append("");
		}
		sb.append(reply.replyContent);
		contentHolder.bindContent(sb.toString(), reply.audioUrls, reply.imageList, reply.videoUrls, reply.orderInfo, tapReplyListener);
	}

	/**
	 * Frees this reply's audio player.
	 */
	public void recycle(){
		contentHolder.releasePlayer();
	}
}
