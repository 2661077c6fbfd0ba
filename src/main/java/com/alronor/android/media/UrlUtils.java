/*
 * Turns a stored link into one that can be opened.
 */
package com.alronor.android.media;

import android.text.TextUtils;

/**
 * 链接
 */
public class UrlUtils {

    /**
     * 完整的链接：空链接为空串，没有协议的加上 http://
     */
    public static String format(String link) {
        if (TextUtils.isEmpty(link)) {
            return "";
        }
        String trimmed = link.trim();
        return trimmed.contains("://") ? trimmed : "http://" + trimmed;
    }
}
