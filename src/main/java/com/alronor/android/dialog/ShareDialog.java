/*
 * Shows a full-width share sheet anchored to the bottom of the screen, whose buttons run callbacks
 * supplied by the caller. Callers chain the to... setters on a new instance and then call show(),
 * which inflates the layout and binds the click handlers through ButterKnife. Each handler
 * dismisses the dialog before running its callback. The dialog field is assigned only in show(),
 * so the handlers depend on show() having run first.
 */
package com.alronor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alronor.android.Callback;
import com.alronor.android.R;

import lib.base.res.util.ViewInflater;

public class ShareDialog {
    private Context context;
    private Dialog dialog;

    private Callback friend;
    private Callback circle;
    private Callback qq;
    private Callback qzone;

    /**
     * Dismisses first and runs the friend callback only if one was set, so with no callback the
     * button just closes the sheet.
     */
    @OnClick(R.id.share_friend_button)
    void clickShareFriend() {
        dialog.dismiss();
        if (friend != null) {
            friend.call();
        }
    }

    @OnClick(R.id.share_circle_button)
    void clickShareCircle() {
        dialog.dismiss();
        if (circle != null) {
            circle.call();
        }
    }


    @OnClick(R.id.cancel_button)
    void clickCancel() {
        dialog.dismiss();
    }

    public ShareDialog(Context context) {
        this.context = context;
    }

    /**
     * Stores the callback and returns this so setters can be chained before show(); a second call
     * replaces the earlier callback.
     */
    public ShareDialog toFriend(Callback callback) {
        this.friend = callback;
        return this;
    }

    public ShareDialog toCircle(Callback callback) {
        this.circle = callback;
        return this;
    }

    public ShareDialog toQQ(Callback callback) {
        this.qq = callback;
        return this;
    }

    public ShareDialog toQzone(Callback callback) {
        this.qzone = callback;
        return this;
    }

    /**
     * Builds a new Dialog on every call, so after a repeated show() the handlers dismiss only the
     * most recently created dialog.
     */
    public void show() {
        dialog = new Dialog(context, R.style.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        View contentView = ViewInflater.inflate(context, R.layout.dialog_share);
        // Binding has to follow inflation so that the annotated handlers find their buttons inside
        // contentView.
        ButterKnife.bind(ShareDialog.this, contentView);

        window.setContentView(contentView);
        // Full width combined with BOTTOM gravity stretches the sheet across the bottom edge,
        // while its height follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
