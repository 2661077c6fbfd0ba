/*
 * Configures and starts the TTAdSdk. A TTAdConfig is built with the app name from string
 * resources, TextureView off, notifications and lock-screen pages allowed, and debug and
 * multi-process support off. It is then passed to TTAdSdk.init with the given context.
 */
package com.alronor.android.ads;

import android.content.Context;

import com.alronor.android.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkInitializer {

    public static void init(Context context) {
        TTAdConfig config = new TTAdConfig.Builder().appId("").useTextureView(false)
                .appName(context.getString(R.string.app_name_alronor)).titleBarTheme(1)
                .allowShowNotify(true).allowShowPageWhenScreenLock(true).debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false).build();
        TTAdSdk.init(context, config);
    }
}
