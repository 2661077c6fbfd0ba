/*
 * Bottom-anchored, full-width dialog for picking a gender coded as 1 or 0. show marks the current
 * choice as selected, and each choice button reports its code through GenderListener before
 * dismissing; cancel only dismisses.
 */
package com.alronor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import lib.base.res.util.ViewInflater;

import butterknife.ButterKnife;

import com.alronor.android.R;

public class ChooseGenderDialog {
    private Context context;
    private Dialog dialog;
    /**
     * Any value other than 1 or 0 leaves both buttons unselected.
     */
    private int gender;
    private GenderListener listener;

    LinearLayout maleButton;

    LinearLayout femaleButton;

    public interface GenderListener {
        void onGenderSelected(int gender);
    }

    public ChooseGenderDialog(Context context, int gender, GenderListener listener) {
        this.context = context;
        this.gender = gender;
        this.listener = listener;
    }

    public void show() {
        this.dialog = new Dialog(context, R.style.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        View view = ViewInflater.inflate(context, R.layout.dialog_choose_gender);
        // Must run before the selection below, because it assigns maleButton and femaleButton.
        ButterKnife.bind(this, view);

        // 1 is male, 0 is female
        if (gender == 1) {
            maleButton.setSelected(true);
        } else if (gender == 0) {
            femaleButton.setSelected(true);
        }

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Outside touches do not close the dialog, but back still does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The listener is told before dismiss, so it runs while the dialog is still showing; with a
     * null listener the tap only closes the dialog.
     */
    void clickMaleButton() {
        if (listener != null) {
            listener.onGenderSelected(1);
        }

        dialog.dismiss();
    }

    void clickFemaleButton() {
        if (listener != null) {
            listener.onGenderSelected(0);
        }

        dialog.dismiss();
    }

    /**
     * Reports nothing, leaving the caller's gender unchanged.
     */
    void clickCancelButton() {
        dialog.dismiss();
    }
}
