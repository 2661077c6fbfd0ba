/*
 * Wires the three buttons of a ShareDialog layout to its package-private click handlers, the way
 * ButterKnife.bind does for @OnClick methods. The constructor looks up each required view in
 * source and attaches a listener that forwards clicks to target. unbind() detaches the listeners,
 * drops the view references and may run only once.
 */
package com.alronor.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
    protected T target;

    private View shareFriendButton;
    private View shareCircleButton;
    private View cancelButton;

    @UiThread
    public ShareDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from source, and the description string
        // names the handler that needed the view.
        shareFriendButton = Utils.findRequiredView(source, R.id.share_friend_button, "method 'clickShareFriend'");
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // clickShareFriend twice.
        shareFriendButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShareFriend();
            }
        });

        shareCircleButton = Utils.findRequiredView(source, R.id.share_circle_button, "method 'clickShareCircle'");
        shareCircleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShareCircle();
            }
        });

        cancelButton = Utils.findRequiredView(source, R.id.cancel_button, "method 'clickCancel'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listener before nulling the field stops the view from keeping target
        // reachable through the anonymous listener.
        shareFriendButton.setOnClickListener(null);
        shareFriendButton = null;

        shareCircleButton.setOnClickListener(null);
        shareCircleButton = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;

        // Clearing target last marks this binding as released for the guard above.
        this.target = null;
    }
}
