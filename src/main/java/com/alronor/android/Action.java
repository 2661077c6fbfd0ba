package com.alronor.android;

/**
 * 动作
 */

public interface Action {
    /**
     * 执行方法。
     */
    void call();

}
