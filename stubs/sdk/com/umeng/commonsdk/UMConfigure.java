/*
 * Stand-in for the Umeng common SDK (not served by any registry here). No statistics server is
 * reached: the settings that the app passes at start are written to the log.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        // pushSecret is ignored in this stub, unlike the Umeng SDK, which uses it to set up push.
        if (logEnabled) {
            Log.i("UMConfigure", "init " + context.getPackageName() + " deviceType=" + deviceType);
        }
    }
}
