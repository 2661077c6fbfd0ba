/*
 * Hides or shows the soft keyboard through InputMethodManager.
 */
package com.alronor.android.media;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works through the view's window token, so any view attached to the window can be
        // passed.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a non-forced request; the edit text normally needs focus for it to take
        // effect.
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
