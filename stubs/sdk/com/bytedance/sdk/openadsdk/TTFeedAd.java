/*
 * Stand-in for the Pangle ad SDK (an ad service: not rebuilt): an ad for a feed.
 */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
