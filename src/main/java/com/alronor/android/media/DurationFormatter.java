/*
 * Rounds a voice clip's duration up to whole seconds, so 2.1 gives 3.
 */
package com.alronor.android.media;

/**
 * 语音时长
 */
public class DurationFormatter {

    /**
     * 秒数取整，不足一秒按一秒算
     */
    public static int toSeconds(double duration) {
        return (int) Math.ceil(duration);
    }
}
