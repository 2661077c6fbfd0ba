package com.alronor.android.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkInitializer {

    public static void init(Context context) {
        TTAdConfig config = new TTAdConfig.Builder().appId("").useTextureView(false)
                .appName(context.getString(2131689529)).titleBarTheme(1)
                .allowShowNotify(true).allowShowPageWhenScreenLock(true).debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false).build();
        TTAdSdk.init(context, config);
    }
}
