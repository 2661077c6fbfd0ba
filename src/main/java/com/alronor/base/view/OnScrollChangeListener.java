package com.alronor.base.view;

/**
 * 可滚动视图的滚动监听器接口
 */

public interface OnScrollChangeListener {


    /**
     * 滚动发生改变回调
     *
     * @param left    左侧距离
     * @param top     顶部距离
     * @param oldleft 原来左侧距离
     * @param oldtop  以前顶部距离
     */
    void onScrollChanged(int left, int top, int oldleft, int oldtop);

    /**
     * 滚动状态发生改变回调
     *
     * @param scrollType 滚动状态
     */
    void onScrollStateChanged(ScrollType scrollType);
}
