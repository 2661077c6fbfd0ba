/*
 * Shows a comment input bar in a dialog anchored to the bottom of a fragment's screen. The bar is
 * run by one InputBarManager that is built in the constructor and kept for the life of this
 * object. show() builds a fresh dialog, inflates the bar layout and attaches it to that manager.
 * Once the window is visible, the hint is set and the keyboard is raised. A back press hides the
 * keyboard and resets the manager before the dialog handles it, and dismiss() closes whichever
 * dialog show() built last.
 */
package com.alronor.android.dialog;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import lib.base.res.util.ViewInflater;

import com.alronor.android.R;
import com.alronor.android.input.InputBarManager;
import com.alronor.android.media.KeyboardUtils;
import com.alronor.android.upload.MediaUploader;
import com.alronor.android.view.BackPressDialog;

/**
 * 评论输入框 Dialog
 */
public class CommentInputDialog {
    private Fragment fragment;
    private BackPressDialog dialog;
    /**
     * Created once and reattached on every show(), so repeated show() calls all work through the
     * same manager instance.
     */
    private InputBarManager inputBarManager;
    private String hint;

    public CommentInputDialog(Fragment fragment, MediaUploader.UploadCallback uploadCallback, String hint) {
        this.fragment = fragment;

        // 初始化输入栏
        inputBarManager = new InputBarManager(fragment, uploadCallback);
        this.hint = hint;
    }

    /**
     * 关闭评论界面
     */
    public void dismiss() {
        // The dialog is null until show() has run once, so dismiss() before that does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示评论框
     */
    public void show() {
        dialog = new BackPressDialog(fragment.getContext(), R.style.RnFloatDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        View view = ViewInflater.inflate(fragment.getContext(), R.layout.layout_input_bar);
        inputBarManager.attachView(view);
        inputBarManager.buttonContainerView.setVisibility(View.VISIBLE);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Hint and focus wait for the show callback, so the keyboard is asked for only after the
        // dialog window exists.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                setHintAndFocus(hint);
            }
        });
        dialog.setBackPressListener(new BackPressDialog.BackPressListener() {
            @Override
            public void onBackPress() {
                // The keyboard is closed and the bar is reset before the dialog itself processes
                // the back press.
                KeyboardUtils.hideKeyboard(inputBarManager.commentInputView);
                inputBarManager.reset();
                dialog.performBackPress();
            }
        });
        dialog.show();
    }

    /**
     * 设置输入框的提示词，并弹出键盘
     */
    private void setHintAndFocus(final String hint) {
        // Posting defers the work until the input view's message queue runs it. The isAdded check
        // skips everything if the fragment was detached in the meantime.
        inputBarManager.commentInputView.post(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isAdded()) {
                    return;
                }

                inputBarManager.commentInputView.setHint(hint);
                inputBarManager.commentInputView.requestFocus();
                KeyboardUtils.showKeyboard(inputBarManager.commentInputView);
            }
        });
    }

    public InputBarManager getInputBarManager() {
        return inputBarManager;
    }
}
