/*
 * Picks a camera size for a requested width and height: an exact match if one exists, otherwise
 * the size whose width-to-height ratio is nearest.
 */
package com.alronor.android.util;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机工具类
 */
public class CameraUtil {
    /**
     * 从列表中选取比例最为接近适合的尺寸
     * @param h   高度
     * @param w   宽度
     * @param list 尺寸集合
     * @return 尺寸
     */
    public static Camera.Size getCloselyPreSize(int h, int w, List<Camera.Size> list) {
        int ReqTmpWidth;
        int ReqTmpHeight;
        ReqTmpWidth = w;
        ReqTmpHeight = h;
        for (Camera.Size size : list) {
            if ((size.width == ReqTmpWidth) && (size.height == ReqTmpHeight)) {
                return size;
            }
        }
        // Note the arguments arrive as h then w. For w 1080 and h 1920 the ratio is 0.5625, so
        // 720x1280 (also 0.5625) beats 640x480 (1.333). Ties keep the earlier size, and an empty
        // list returns null.
        float reqRatio = ((float) ReqTmpWidth) / ReqTmpHeight;
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : list) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        return retSize;
    }
}
