/*
 * Declares a callback with no arguments and no result, for notifying callers.
 */
package com.alronor.android;

public interface Callback {
    
    /**
     * 回调函数
     */
    void call();
}
