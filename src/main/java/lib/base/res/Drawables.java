/*
 * Re-exports the application's nav_menu drawable id so base-library code can reference it.
 */
package lib.base.res;

import com.alronor.android.R;

/**
 * 基础库使用的图片，即应用的 R.drawable
 */
public final class Drawables {
    public static final int nav_menu = R.drawable.nav_menu;
}
