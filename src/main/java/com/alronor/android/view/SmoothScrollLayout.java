/*
 * A RecyclerView with a vertical LinearLayoutManager. Once startScroll is called, a self-reposting
 * Runnable moves the content 2 px every 30 ms (about 67 px per second) until the view is detached
 * from the window.
 */
package com.alronor.android.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自动缓慢向上滚动的列表，用于在视频上滚动显示评论
 */
public class SmoothScrollLayout extends RecyclerView {

    private static final int STEP_PX = 2;
    private static final int INTERVAL_MS = 30;

    private boolean scrolling;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            // The flag lets an already-posted run end the loop after a stop.
            if (!scrolling) {
                return;
            }
            scrollBy(0, STEP_PX);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void startScroll() {
        if (!scrolling) {
            scrolling = true;
            // Guarded so repeated calls do not start a second loop that would double the speed.
            postDelayed(scroller, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrolling = false;
        // After reattaching, scrolling stays off until startScroll is called again.
        removeCallbacks(scroller);
    }
}
