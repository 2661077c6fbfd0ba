package com.alronor.android;

/**
 * Like Callback, but passes one string to its single method.
 */
public interface StrCallback {

    /**
     * 回调函数
     *
     * @param s 传入字符串
     */
    void call(String s);
}
