/*
 * Stand-in for the Pangle ad SDK (an ad service: not rebuilt): loads ads. This stand-in serves
 * none: every load ends in onError.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {

    public static final int ERROR_NO_AD = 20001;

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        listener.onError(ERROR_NO_AD, "no ad for " + slot.codeId);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
