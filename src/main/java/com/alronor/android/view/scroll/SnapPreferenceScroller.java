/*
 * Smooth scroller that ends every scroll on both axes with the target view's start edge aligned to
 * the parent's start, whichever direction it scrolls.
 */
package com.alronor.android.view.scroll;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class SnapPreferenceScroller extends LinearSmoothScroller {

    public SnapPreferenceScroller(Context context) {
        super(context);
    }

    /**
     * 滚动时对齐到起始位置
     */
    @Override
    protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
