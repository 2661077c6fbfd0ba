/*
 * Binds the views of PublishFormFragment's layout with Butter Knife. The constructor looks up each
 * view by id in the source view, stores the typed views in the fragment's fields, and wires
 * thirteen click handlers that call the fragment's methods. Each view that gets a listener is also
 * kept in this object so unbind() can detach it later. The constructor must run before the
 * fragment touches any bound field, and unbind() may run only once, because a second call throws.
 */
package com.alronor.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;
import com.alronor.android.view.MyGridView;

public class PublishFormFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. It stays non-null from construction until unbind() clears
     * it, and that null is how a second unbind is detected.
     */
    private PublishFormFragment target;

    /**
     * Each view given a click listener is kept in its own field because most of them have no
     * counterpart field on the fragment, and unbind() needs them to remove the listeners.
     */
    private View viewContentInput;

    private View viewVoteContainer;

    private View viewBack;

    private View viewPublish;

    private View viewAnonymous;

    private View viewEmoji;

    private View viewVoice;

    private View viewImage;

    private View viewStar;

    private View viewVote;

    private View viewVoiceContent;

    private View viewVoiceDelete;

    private View viewVoteClose;

    /**
     * Looks up every view in source. A missing id, or a view of another type, makes Butter Knife's
     * Utils throw, with the quoted description naming the field or method in the message, so a
     * layout change that drops one of these ids fails here rather than later as a null field.
     */
    public PublishFormFragment_ViewBinding(final PublishFormFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or only a listener.
        View view;
        target.anonymousCheckboxView = Utils.findRequiredViewAsType(source, R.id.publish_anonymous_view, "field 'anonymousCheckboxView'", CheckBox.class);
        target.voiceIconView = Utils.findRequiredViewAsType(source, R.id.publish_vote_voice_icon_view, "field 'voiceIconView'", ImageView.class);
        target.emojiBarView = Utils.findRequiredViewAsType(source, R.id.publish_emoji_bar_view, "field 'emojiBarView'", FrameLayout.class);
        target.emojiViewPagerView = Utils.findRequiredViewAsType(source, R.id.publish_emoji_viewpager_view, "field 'emojiViewPagerView'", ViewPager.class);
        target.emojiDotContainerView = Utils.findRequiredViewAsType(source, R.id.publish_emoji_dot_container_view, "field 'emojiDotContainerView'", LinearLayout.class);
        target.favImageBarView = Utils.findRequiredViewAsType(source, R.id.fav_image_bar_view, "field 'favImageBarView'", FrameLayout.class);
        target.favImageViewPagerView = Utils.findRequiredViewAsType(source, R.id.fav_image_view_pager, "field 'favImageViewPagerView'", ViewPager.class);
        target.favImageDotContainerView = Utils.findRequiredViewAsType(source, R.id.fav_image_dot_container_view, "field 'favImageDotContainerView'", LinearLayout.class);
        target.recordBarView = Utils.findRequiredViewAsType(source, R.id.voice_record_bar_view, "field 'recordBarView'", RelativeLayout.class);
        target.recordButtonView = Utils.findRequiredViewAsType(source, R.id.voice_button_view, "field 'recordButtonView'", ImageView.class);
        target.recordLengthView = Utils.findRequiredViewAsType(source, R.id.voice_duration_view, "field 'recordLengthView'", TextView.class);
        target.recordTipView = Utils.findRequiredViewAsType(source, R.id.voice_record_tip_view, "field 'recordTipView'", TextView.class);
        // The input gets both a field and a click handler, so it is found once as a plain View and
        // then cast, instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.publish_status_input_view, "field 'contentInputView' and method 'clickContentInputView'");
        target.contentInputView = Utils.castView(view, R.id.publish_status_input_view, "field 'contentInputView'", EditText.class);
        viewContentInput = view;
        // Butter Knife's debouncing listener drops a click that comes in before the previous click
        // has been handled, so a fast double tap reaches the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickContentInputView();
            }
        });
        target.voiceContainerView = Utils.findRequiredViewAsType(source, R.id.publish_vote_voice_container_view, "field 'voiceContainerView'", LinearLayout.class);
        target.voicePlayButtonView = Utils.findRequiredViewAsType(source, R.id.publish_voice_play_button_view, "field 'voicePlayButtonView'", ImageView.class);
        target.voiceLengthView = Utils.findRequiredViewAsType(source, R.id.publish_voice_length_view, "field 'voiceLengthView'", TextView.class);
        target.mediaContainerView = Utils.findRequiredViewAsType(source, R.id.medias_container_view, "field 'mediaContainerView'", MyGridView.class);
        // Both this container and publish_vote_button further down call clickVoteButton, so the
        // fragment gets the same call from either view.
        view = Utils.findRequiredView(source, R.id.publish_vote_container_view, "field 'voteContainerView' and method 'clickVoteButton'");
        target.voteContainerView = Utils.castView(view, R.id.publish_vote_container_view, "field 'voteContainerView'", FrameLayout.class);
        viewVoteContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoteButton();
            }
        });
        target.voteOpinionContainerView = Utils.findRequiredViewAsType(source, R.id.publish_vote_opinion_container_view, "field 'voteOpinionContainerView'", LinearLayout.class);
        // From here on the views only carry handlers; the fragment has no field for any of them.
        view = Utils.findRequiredView(source, R.id.publish_back_button, "method 'clickBackButton'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBackButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_status_button, "method 'clickPublishButton'");
        viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPublishButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_anonymous_button, "method 'clickAnonymousButton'");
        viewAnonymous = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAnonymousButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_emoji_button, "method 'clickEmojiButton'");
        viewEmoji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEmojiButton();
            }
        });
        // This id is distinct from publish_vote_voice_container_view, which is bound above to
        // voiceContainerView; this one only triggers clickVoiceButton.
        view = Utils.findRequiredView(source, R.id.publish_voice_container_view, "method 'clickVoiceButton'");
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoiceButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_image_button, "method 'clickImageButton'");
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickImageButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.favorite_button, "method 'clickStarButton'");
        viewStar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStarButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_vote_button, "method 'clickVoteButton'");
        viewVote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoteButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_voice_content_view, "method 'clickVoiceContent'");
        viewVoiceContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoiceContent();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_voice_delete_button_view, "method 'clickVoiceDeleteButton'");
        viewVoiceDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoiceDeleteButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_vote_close_view, "method 'clickVoteCloseButton'");
        viewVoteClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoteCloseButton();
            }
        });
    }

    @Override
    public void unbind() {
        PublishFormFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before anything else means a repeat call hits the check above instead of
        // clearing the fields twice.
        this.target = null;

        target.anonymousCheckboxView = null;
        target.voiceIconView = null;
        target.emojiBarView = null;
        target.emojiViewPagerView = null;
        target.emojiDotContainerView = null;
        target.favImageBarView = null;
        target.favImageViewPagerView = null;
        target.favImageDotContainerView = null;
        target.recordBarView = null;
        target.recordButtonView = null;
        target.recordLengthView = null;
        target.recordTipView = null;
        target.contentInputView = null;
        target.voiceContainerView = null;
        target.voicePlayButtonView = null;
        target.voiceLengthView = null;
        target.mediaContainerView = null;
        target.voteContainerView = null;
        target.voteOpinionContainerView = null;

        // Each view is detached and then released in pairs. A view here is non-null for as long as
        // target is, since the constructor set all of them or threw.
        viewContentInput.setOnClickListener(null);
        viewContentInput = null;
        viewVoteContainer.setOnClickListener(null);
        viewVoteContainer = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewAnonymous.setOnClickListener(null);
        viewAnonymous = null;
        viewEmoji.setOnClickListener(null);
        viewEmoji = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewStar.setOnClickListener(null);
        viewStar = null;
        viewVote.setOnClickListener(null);
        viewVote = null;
        viewVoiceContent.setOnClickListener(null);
        viewVoiceContent = null;
        viewVoiceDelete.setOnClickListener(null);
        viewVoiceDelete = null;
        viewVoteClose.setOnClickListener(null);
        viewVoteClose = null;
    }
}
