/*
 * Stand-in for the Pangle ad SDK (an ad service: not rebuilt): image modes of a feed ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int IMAGE_MODE_SMALL_IMG = 2;
    int IMAGE_MODE_LARGE_IMG = 3;
    int IMAGE_MODE_GROUP_IMG = 4;
}
