/*
 * A progress dialog that cannot be cancelled and replaces the stock content with an inflated
 * layout whose label shows a message. The message can arrive before or after the dialog is
 * created. updateMessage always stores it, and initView, run from onCreate, copies a stored
 * non-empty message into the label once the view exists.
 */
package com.alronor.base.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import lib.base.res.Ids;
import lib.base.res.Layouts;
import lib.base.res.util.ViewInflater;

/**
 * 载入对话框
 */

public class LoadingDialog extends ProgressDialog {

    /**
     * 载入提示
     */
    private TextView loadText;

    /**
     * 消息
     */
    private String message;

    /**
     * 载入对话框
     *
     * @param context  上下文
     * @param themeResId 默认风格资源ID
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initView(Context context) {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        View view = ViewInflater.inflate(context, Layouts.dialog_progress);
        this.setContentView(view);

        this.loadText = view.findViewById(Ids.load_text);
        // An empty or null message is skipped, so the layout's own default text stays.
        if (!TextUtils.isEmpty(this.message)) {
            this.loadText.setText(this.message);
        }

        // Shrinks the window to wrap its content instead of keeping the theme's default size.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * 对话框创建
     *
     * @param savedInstanceState 保存的数据
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView(super.getContext());
    }

    /**
     * 显示
     */
    public void show() {
        super.show();
    }

    /**
     * 更新消息
     *
     * @param message 更新的消息
     */
    public void updateMessage(String message) {
        this.message = message;
        // Before onCreate the label is still null, so the text is only stored here and applied
        // later by initView.
        if (this.loadText != null) {
            this.loadText.setText(message);
        }
    }
}
