package com.alronor.android;

/**
 * 字符串回调
 */

public interface StringCallback {
    /**
     * 接受字符串。
     * @param s 字符串
     */
    void accept(String s);
}
