/*
 * Stand-in for the Pangle ad SDK (an ad service: not rebuilt). It keeps the config it was started
 * with; no ad is ever served.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
