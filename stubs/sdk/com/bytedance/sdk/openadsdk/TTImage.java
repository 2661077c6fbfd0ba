/*
 * Stand-in for the Pangle ad SDK (an ad service: not rebuilt): an image of an ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();

    int getWidth();

    int getHeight();
}
