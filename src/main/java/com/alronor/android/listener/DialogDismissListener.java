/*
 * Usable for any dialog button: the which argument is ignored and the dialog is always dismissed.
 */
package com.alronor.android.listener;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
