/*
 * Stand-in for the Weibo SDK 4.x (not served by any registry here; a share and sign-in service).
 * It keeps the app's AuthInfo for the share handler.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /** Whether install was called, as the share handler needs. */
    public static boolean isInstalled() {
        return authInfo != null;
    }
}
