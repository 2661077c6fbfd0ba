/*
 * Stand-in for the Umeng analytics SDK (not served by any registry here). No statistics server is
 * reached: each record that the app makes is written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "page mode " + mode);
    }

    public static void onProfileSignIn(String provider, String id) {
        Log.i(TAG, "sign in " + provider + " " + id);
    }

    public static void onProfileSignIn(String id) {
        Log.i(TAG, "sign in " + id);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "sign off");
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String event, String label) {
        Log.i(TAG, "event " + event + " " + label);
    }
}
