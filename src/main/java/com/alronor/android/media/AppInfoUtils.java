/*
 * Static helpers that report the app's version name and build flavor.
 */
package com.alronor.android.media;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alronor.android.BuildConfig;

public class AppInfoUtils {

    /**
     * 客户端版本号
     */
    public static String getClientInfo(Context context) {
        try {
            // Reads versionName from the package manager and falls back to the build-time
            // VERSION_NAME if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    /**
     * 客户端渠道
     */
    public static String getClientExtra(Context context) {
        return BuildConfig.FLAVOR;
    }
}
