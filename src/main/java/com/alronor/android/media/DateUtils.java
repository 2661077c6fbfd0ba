/*
 * Formats a duration in seconds as a zero-padded minutes:seconds string.
 */
package com.alronor.android.media;

import java.util.Locale;

/**
 * 时长的显示
 */
public class DateUtils {

    /**
     * 秒数显示为 分:秒，如 75.4 秒为 "01:15"
     */
    public static String formatDuration(double seconds) {
        // Minutes are not capped: 3725 seconds gives "62:05".
        long total = Math.round(seconds);
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }
}
