/*
 * A FrameLayout that passes its width measure spec as both the width and the height to the normal
 * measuring, so it ends up as tall as it is wide.
 */
package com.alronor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    protected void onMeasure(int widthMeasureSpce, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpce, widthMeasureSpce);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
