/*
 * A Dialog whose back key goes to a BackPressListener when one is set, instead of closing the
 * dialog. The listener can still call performBackPress to get the normal close.
 */
package com.alronor.android.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 返回键交给监听者处理的对话框
 */
public class BackPressDialog extends Dialog {

    private BackPressListener backPressListener;

    public BackPressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    @Override
    public void onBackPressed() {
        if (backPressListener != null) {
            backPressListener.onBackPress();
        } else {
            // With no listener, the back key behaves as in a plain Dialog.
            performBackPress();
        }
    }

    /**
     * 按默认方式处理返回键：关闭对话框
     */
    public void performBackPress() {
        super.onBackPressed();
    }

    public interface BackPressListener {
        void onBackPress();
    }
}
