/*
 * Binds the views of an input bar layout to an InputBarManager's fields and routes clicks on nine
 * of them to its click methods. The constructor looks up each id in the source view, checks its
 * widget type, and stores it on the target. For each clickable view it also keeps its own
 * reference and attaches a debouncing listener that calls the matching target method. unbind
 * reverses all of this: it nulls every target field, detaches each listener and drops the kept
 * references, and it may run only once.
 */
package com.alronor.android.input;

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

public class InputBarManager_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
     * detected.
     */
    private InputBarManager target;
    /**
     * These references let unbind reach the clickable views to remove their listeners after the
     * target's fields have already been nulled.
     */
    private View publishButton;
    private View commentInput;
    private View anonymousButton;
    private View emojiButton;
    private View voiceButton;
    private View imageButton;
    private View starButton;
    private View voiceContent;
    private View voiceRerecordButton;

    public InputBarManager_ViewBinding(final InputBarManager target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.publish_button, "field 'publishButtonView' and method 'clickPublishButton'");
        // castView throws if the found view is not a TextView, so a layout with the wrong widget
        // type fails at bind time rather than at first use.
        target.publishButtonView = Utils.castView(view, R.id.publish_button, "field 'publishButtonView'", TextView.class);
        publishButton = view;
        // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
        // succession, so a double tap invokes clickPublishButton once; the listener captures the
        // final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPublishButton();
            }
        });
        // Views that only need a field use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.inputContainerView = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainerView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.comment_input, "field 'commentInputView' and method 'clickCommentInput'");
        target.commentInputView = Utils.castView(view, R.id.comment_input, "field 'commentInputView'", EditText.class);
        commentInput = view;
        // The EditText gets a click listener too, so taps on the text field reach
        // clickCommentInput.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCommentInput();
            }
        });
        target.inputImageContainerView = Utils.findRequiredViewAsType(source, R.id.input_image_container, "field 'inputImageContainerView'", LinearLayout.class);
        target.buttonContainerView = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainerView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.anonymous_button, "field 'anonymousButtonView' and method 'clickAnonymousButton'");
        target.anonymousButtonView = Utils.castView(view, R.id.anonymous_button, "field 'anonymousButtonView'", LinearLayout.class);
        anonymousButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAnonymousButton();
            }
        });
        // The checkbox has no listener of its own; clicks are bound on its container,
        // anonymous_button.
        target.anonymousCheckboxView = Utils.findRequiredViewAsType(source, R.id.anonymous_checkbox, "field 'anonymousCheckboxView'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.emoji_button, "field 'emojiButtonView' and method 'clickEmojiButton'");
        target.emojiButtonView = Utils.castView(view, R.id.emoji_button, "field 'emojiButtonView'", FrameLayout.class);
        emojiButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEmojiButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_button, "field 'voiceButtonView' and method 'clickVoiceButton'");
        target.voiceButtonView = Utils.castView(view, R.id.voice_button, "field 'voiceButtonView'", RelativeLayout.class);
        voiceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoiceButton();
            }
        });
        target.voiceDotView = Utils.findRequiredViewAsType(source, R.id.voice_dot, "field 'voiceDotView'", ImageView.class);
        target.voiceIconView = Utils.findRequiredViewAsType(source, R.id.voice_icon, "field 'voiceIconView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_button, "field 'imageButtonView' and method 'clickImageButton'");
        target.imageButtonView = Utils.castView(view, R.id.image_button, "field 'imageButtonView'", FrameLayout.class);
        imageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickImageButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.star_button, "field 'starButtonView' and method 'clickStarButton'");
        target.starButtonView = Utils.castView(view, R.id.star_button, "field 'starButtonView'", FrameLayout.class);
        starButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStarButton();
            }
        });
        // The emoji, favourite-image and recording panels are bound as plain fields; any showing
        // or hiding is left to the manager.
        target.emojiBarView = Utils.findRequiredViewAsType(source, R.id.emoji_bar, "field 'emojiBarView'", FrameLayout.class);
        target.emojiViewPagerView = Utils.findRequiredViewAsType(source, R.id.emoji_view_pager, "field 'emojiViewPagerView'", ViewPager.class);
        target.emojiDotContainerView = Utils.findRequiredViewAsType(source, R.id.emoji_dot_container, "field 'emojiDotContainerView'", LinearLayout.class);
        target.favImageBarView = Utils.findRequiredViewAsType(source, R.id.fav_image_bar, "field 'favImageBarView'", FrameLayout.class);
        target.favImageViewPagerView = Utils.findRequiredViewAsType(source, R.id.fav_image_view_pager, "field 'favImageViewPagerView'", ViewPager.class);
        target.favImageDotContainerView = Utils.findRequiredViewAsType(source, R.id.fav_image_dot_container, "field 'favImageDotContainerView'", LinearLayout.class);
        target.recordBarView = Utils.findRequiredViewAsType(source, R.id.record_bar, "field 'recordBarView'", FrameLayout.class);
        target.recordPreBarView = Utils.findRequiredViewAsType(source, R.id.record_pre_bar, "field 'recordPreBarView'", RelativeLayout.class);
        target.recordButtonView = Utils.findRequiredViewAsType(source, R.id.record_button, "field 'recordButtonView'", ImageView.class);
        target.recordLengthView = Utils.findRequiredViewAsType(source, R.id.record_length, "field 'recordLengthView'", TextView.class);
        target.recordTipView = Utils.findRequiredViewAsType(source, R.id.record_tip, "field 'recordTipView'", TextView.class);
        target.recordFinishBarView = Utils.findRequiredViewAsType(source, R.id.record_finish_bar, "field 'recordFinishBarView'", RelativeLayout.class);
        // voice_content is both stored and clickable, so it is one of the views unbind must
        // detach.
        view = Utils.findRequiredView(source, R.id.voice_content, "field 'voiceContentView' and method 'clickVoiceContent'");
        target.voiceContentView = Utils.castView(view, R.id.voice_content, "field 'voiceContentView'", RelativeLayout.class);
        voiceContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoiceContent();
            }
        });
        target.voicePlayButtonView = Utils.findRequiredViewAsType(source, R.id.voice_play_button, "field 'voicePlayButtonView'", ImageView.class);
        target.voiceLengthView = Utils.findRequiredViewAsType(source, R.id.voice_length, "field 'voiceLengthView'", TextView.class);
        target.voiceStatusView = Utils.findRequiredViewAsType(source, R.id.voice_status, "field 'voiceStatusView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.voice_rerecord_button, "field 'voiceRerecordButtonView' and method 'clickVoiceRerecordButton'");
        target.voiceRerecordButtonView = Utils.castView(view, R.id.voice_rerecord_button, "field 'voiceRerecordButtonView'", TextView.class);
        voiceRerecordButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoiceRerecordButton();
            }
        });
    }

    /**
     * Calling unbind a second time throws IllegalStateException, because the first call nulls
     * target.
     */
    @Override
    public void unbind() {
        InputBarManager target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the remaining steps marks the binding as used.
            this.target = null;
            // Nulling the fields drops the manager's references to the view tree.
            target.publishButtonView = null;
            target.inputContainerView = null;
            target.commentInputView = null;
            target.inputImageContainerView = null;
            target.buttonContainerView = null;
            target.anonymousButtonView = null;
            target.anonymousCheckboxView = null;
            target.emojiButtonView = null;
            target.voiceButtonView = null;
            target.voiceDotView = null;
            target.voiceIconView = null;
            target.imageButtonView = null;
            target.starButtonView = null;
            target.emojiBarView = null;
            target.emojiViewPagerView = null;
            target.emojiDotContainerView = null;
            target.favImageBarView = null;
            target.favImageViewPagerView = null;
            target.favImageDotContainerView = null;
            target.recordBarView = null;
            target.recordPreBarView = null;
            target.recordButtonView = null;
            target.recordLengthView = null;
            target.recordTipView = null;
            target.recordFinishBarView = null;
            target.voiceContentView = null;
            target.voicePlayButtonView = null;
            target.voiceLengthView = null;
            target.voiceStatusView = null;
            target.voiceRerecordButtonView = null;
            // Each listener captures target, so removing it stops clicks from reaching the manager
            // and stops the view from keeping the manager reachable.
            publishButton.setOnClickListener(null);
            publishButton = null;
            commentInput.setOnClickListener(null);
            commentInput = null;
            anonymousButton.setOnClickListener(null);
            anonymousButton = null;
            emojiButton.setOnClickListener(null);
            emojiButton = null;
            voiceButton.setOnClickListener(null);
            voiceButton = null;
            imageButton.setOnClickListener(null);
            imageButton = null;
            starButton.setOnClickListener(null);
            starButton = null;
            voiceContent.setOnClickListener(null);
            voiceContent = null;
            voiceRerecordButton.setOnClickListener(null);
            voiceRerecordButton = null;
        }
    }
}
