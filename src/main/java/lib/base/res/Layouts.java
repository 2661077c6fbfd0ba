/*
 * Re-exports the application's layout ids for the base screens, the toolbar screen and the
 * progress dialog.
 */
package lib.base.res;

import com.alronor.android.R;

/**
 * 基础库使用的布局，即应用的 R.layout
 */
public final class Layouts {
    public static final int activity_base = R.layout.activity_base;
    public static final int activity_toolbar = R.layout.activity_toolbar;
    public static final int dialog_progress = R.layout.dialog_progress;
}
