/*
 * Two-button confirmation sheet configured with chained setters: callers set the title, the
 * confirm and cancel labels from string resources and a confirm callback, then call show. show
 * copies the labels into the bound views, writing empty text for a missing label, and each button
 * dismisses the dialog before running its callback. Setters resolve resources at once, so they
 * must be called before show to take effect.
 */
package com.alronor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lib.base.res.util.ViewInflater;

import butterknife.ButterKnife;

import com.alronor.android.Action;
import com.alronor.android.R;

public class ConfirmDialog {
    private Context context;
    private Dialog dialog;

    /**
     * Null until the matching setter runs; show then writes empty text.
     */
    private String title;
    private String confirmText;
    private String cancelText;

    private Action cancelCallback;
    private Action confirmCallback;

    TextView titleView;

    TextView confirmView;

    TextView cancelView;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns this so calls can chain, e.g. new
     * ConfirmDialog(ctx).setTitle(id).setConfirmCallback(action).show().
     */
    public ConfirmDialog setTitle(int resId) {
        this.title = context.getString(resId);
        return this;
    }

    public ConfirmDialog setConfirmText(int resId) {
        this.confirmText = context.getString(resId);
        return this;
    }

    public ConfirmDialog setCancelText(int resId) {
        this.cancelText = context.getString(resId);
        return this;
    }

    public ConfirmDialog setConfirmCallback(Action callback) {
        this.confirmCallback = callback;
        return this;
    }

    public void show() {
        this.dialog = new Dialog(context, R.style.dialog_common);
        // Outside touches stay enabled here, so a tap outside closes the sheet without running
        // either callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        View view = ViewInflater.inflate(context, 2131427386);
        ButterKnife.bind(this, view);

        // TextUtils.isEmpty treats null as well as "" as empty, so unset labels show as blank.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        confirmView.setText(TextUtils.isEmpty(confirmText) ? "" : confirmText);
        cancelView.setText(TextUtils.isEmpty(cancelText) ? "" : cancelText);

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    /**
     * Dismisses first, so the callback runs after the dialog is gone; the null check on dialog
     * covers a call before show.
     */
    void clickCancel() {
        if (dialog != null) {
            dialog.dismiss();
        }

        if (cancelCallback != null) {
            cancelCallback.call();
        }
    }

    void clickConfirm() {
        if (dialog != null) {
            dialog.dismiss();
        }

        if (confirmCallback != null) {
            confirmCallback.call();
        }
    }
}
