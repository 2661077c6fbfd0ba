/*
 * Keeps one process-wide application Context in a static field and uses it to read and write a
 * "last show update" timestamp in the default SharedPreferences. setAppContext must run before
 * either timestamp method, because both hand the stored Context to PreferenceManager.
 */
package com.alronor.base.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 全局配置类
 * <p>
 * 提供一些全局变量&方法，比如appContext，方便framework中不同的类使用
 */
public class GlobalConfig {

    // 存储最后一次显示更新的时间的key
    private static final String KEY_LAST_SHOW_UPDATE_TIME = "KEY_LAST_SHOW_UPDATE_TIME";

    // ApplicationContext，用于读写默认的SharedPreferences
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * 方法描述：获取上次显示更新的时间
     *
     * @return 如果没有记录，返回0
     */
    public static long getLastShowUpdateTime() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // Yields 0 when the key was never written, so callers can treat 0 as "never shown".
        return prefs.getLong(KEY_LAST_SHOW_UPDATE_TIME, 0);
    }

    /**
     * 设置上次显示更新的时间
     */
    public static void setLastShowUpdateTime(long time) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // apply() writes to disk in the background, but the new value is visible to
        // getLastShowUpdateTime right away.
        prefs.edit().putLong(KEY_LAST_SHOW_UPDATE_TIME, time).apply();
    }
}
