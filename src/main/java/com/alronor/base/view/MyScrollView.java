/*
 * A NestedScrollView that passes scroll offsets and a touch, fling or idle state to one listener,
 * and that scrolls itself before its nested children do. When the finger lifts, a runnable reads
 * getScrollY every 50 ms. While the offset keeps changing it reports FLING, and once two readings
 * match it reports IDLE and stops. A move event reports TOUCH_SCROLL and cancels any pending
 * check. Forward nested scrolls and flings go to this view until it reaches its maximum offset.
 */
package com.alronor.base.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 子类化ScrollView以标识滚动结束状态。原生的ScrollView滚动结束时是不会产生通知的。
 */

public class MyScrollView extends NestedScrollView {

    /**
     * 上次滚动位移
     */
    private int lastScrollY = -9999999;

    /**
     * 滚动状态
     */
    private ScrollType scrollType = ScrollType.IDLE;

    /**
     * 滚动的监听器
     */
    private com.alronor.base.view.OnScrollChangeListener scrollListener;

    /**
     * 消息管道
     */
    private Handler handler = new Handler();

    /**
     * 滚动状态监听器
     */
    private Runnable scrollChecker = new Runnable() {
        public void run() {
            int scrollY = MyScrollView.this.getScrollY();
            // Two equal readings 50 ms apart mean the scrolling has stopped.
            if (MyScrollView.this.lastScrollY == scrollY) {
                MyScrollView.this.scrollType = ScrollType.IDLE;
                if (MyScrollView.this.scrollListener != null) {
                    MyScrollView.this.scrollListener.onScrollStateChanged(MyScrollView.this.scrollType);
                }

                // Drops any other queued run of this checker, such as one posted by a second
                // ACTION_UP.
                MyScrollView.this.handler.removeCallbacks(this);
            } else {
                MyScrollView.this.scrollType = ScrollType.FLING;
                if (MyScrollView.this.scrollListener != null) {
                    MyScrollView.this.scrollListener.onScrollStateChanged(MyScrollView.this.scrollType);
                }

                MyScrollView.this.lastScrollY = MyScrollView.this.getScrollY();
                MyScrollView.this.handler.postDelayed(this, 50L);
            }
        }
    };

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public MyScrollView(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param attrs    属性集合
     * @param defStyle 默认风格
     */
    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 获取细腻的最大滚动距离
     *
     * @return 最大滚动距离
     */
    private int getMaxScrollY() {
        // The first child's height minus this view's height. It is negative when the child is
        // shorter, so the scrollY < max checks below fail and nothing is intercepted.
        if (this.getChildCount() > 0) {
            View firstChild = this.getChildAt(0);
            return firstChild.getHeight() - this.getHeight();
        } else {
            return 0;
        }
    }

    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        int scrollY = this.getScrollY();
        int maxScrollY = this.getMaxScrollY();
        // While this view can still scroll, it flings itself and returns true, which marks the
        // fling as consumed so the nested child does not fling.
        if (scrollY < maxScrollY) {
            fling((int) velocityY);
            return true;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Only positive dy is handled. For other values consumed stays untouched and super is not
        // called, so the child scrolls.
        if (dy > 0) {
            int scrollY = this.getScrollY();
            int maxScrollY = this.getMaxScrollY();
            if (scrollY < maxScrollY) {
                int dis = maxScrollY - scrollY;
                // Takes at most the room left. For example, with a maximum of 300, scrollY 250 and
                // dy 80 this view takes 50 and the child gets the remaining 30.
                int consumedDis = dis >= dy ? dy : dis;
                scrollBy(0, consumedDis);
                consumed[1] = consumedDis;
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                this.handler.post(this.scrollChecker);
                break;
            case MotionEvent.ACTION_MOVE:
                this.scrollType = ScrollType.TOUCH_SCROLL;
                if (this.scrollListener != null) {
                    this.scrollListener.onScrollStateChanged(this.scrollType);
                }

                // Removing the checker stops a poll from an earlier finger-up from reporting FLING
                // or IDLE in the middle of a new drag.
                this.handler.removeCallbacks(this.scrollChecker);
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 设置滚动事件监听器
     *
     * @param listener 新的滚动事件监听器
     */
    public void setOnScrollChangeListener(com.alronor.base.view.OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }
}
