/*
 * Re-exports the application's ProgressDialogEx style id for base-library dialogs.
 */
package lib.base.res;

import com.alronor.android.R;

/**
 * 基础库使用的样式，即应用的 R.style
 */
public final class Styles {
    public static final int ProgressDialogEx = R.style.ProgressDialogEx;
}
