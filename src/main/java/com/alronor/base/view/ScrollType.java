package com.alronor.base.view;

/**
 * 滚动类型枚举
 */

public enum ScrollType {

    /**
     * 闲置
     */
    IDLE,

    /**
     * 触摸导致的滚动
     */
    TOUCH_SCROLL,

    /**
     * 松手以后惯性滚动
     */
    FLING
}
