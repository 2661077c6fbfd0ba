/*
 * Re-exports the application's R.id values that base-library code looks up, such as the toolbar
 * parts and the loading text.
 */
package lib.base.res;

import com.alronor.android.R;

/**
 * 基础库使用的控件ID，即应用的 R.id
 */
public final class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_container = R.id.toolbar_container;
    public static final int toolbar_line = R.id.toolbar_line;
    public static final int toolbar_margin = R.id.toolbar_margin;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int load_text = R.id.load_text;
}
