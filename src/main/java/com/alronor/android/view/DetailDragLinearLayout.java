/*
 * Lets the user drag a content area between an expanded position and a collapsed position that
 * leaves the header's height, driving touches through a ViewDragHelper. Every touch event passes
 * to the helper, which works with the DragCallback built in init. expand and hide animate the
 * content view's height toward a target and then update the expanded flag. The optional
 * DragStateListener is told at the start of each animation and again once the target is chosen.
 */
package com.alronor.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.alronor.android.R;

/**
 * Item 详情页拖拽容器
 */
public class DetailDragLinearLayout extends LinearLayout {
    public interface DragStateListener {
        void onDragStateChanged(boolean expanded, boolean fromUser);
        void onDragStarted();
        void onDragSettled(boolean fromUser);
    }

    /**
     * Created in init and handed this layout, so it must exist before any touch event arrives.
     */
    ViewDragHelper dragHelper;
    ViewGroup headerView;
    ViewGroup bottomView;
    ViewGroup contentView;
    int offset;
    /**
     * Refreshed in onSizeChanged and expand, and read by hide and animateTo to keep the header's
     * height out of the draggable range.
     */
    int headerHeight;
    /**
     * 是否处于展开状态
     */
    private boolean expanded = false;
    int touchSlop;
    DragStateListener dragStateListener;
    /**
     * Target content height when expanded; animateTo compares endY against it to report which
     * state was chosen.
     */
    int expandedY = 0;
    /**
     * View 的原始高度
     */
    private int viewHeight;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = (ViewGroup) findViewById(R.id.header_view);
        bottomView = (ViewGroup) findViewById(R.id.bottom_container_view);
    }

    public DetailDragLinearLayout(Context context) {
        super(context);
        init();
    }

    public DetailDragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailDragLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置 View 的原始高度
     * @param viewHeight View 的原始高度
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    /**
     * 获取 View 的原始高度
     * @return 设置的高度与父容器高度中较大的值
     */
    final int getViewHeight() {
        // 取设置的高度与父容器高度两者中较大的值
        int parentHeight = ((ViewGroup) getParent()).getHeight();
        // For example, a set height of 800 inside a parent 1000 high gives 1000, so the layout
        // never collapses short of the parent.
        return Math.max(viewHeight, parentHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a gesture becomes a drag, so children keep their touches until
        // then.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events of the gesture coming to the helper.
        return true;
    }

    void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback(this));
    }

    public void setDragStateChangedListener(DragStateListener dragStateChangedListener) {
        this.dragStateListener = dragStateChangedListener;
    }

    public void expand(boolean fromUser) {
        headerHeight = headerView.getMeasuredHeight();
        animateTo(expandedY);
        // The flag and onDragSettled update as soon as the animation starts, not when it ends.
        expanded = true;
        if (dragStateListener != null) {
            dragStateListener.onDragSettled(fromUser);
        }
    }

    final void hide() {
        // The collapsed height is the view height minus the header, e.g. 1000 - 200 = 800.
        animateTo(getViewHeight() - headerHeight);
        expanded = false;
        if (dragStateListener != null) {
            dragStateListener.onDragSettled(true);
        }
    }

    /**
     * 拖拽到指定位置的动画
     * @param endY 内容区域的目标高度
     */
    private void animateTo(int endY) {
        int startY = contentView.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(startY, endY);
        // 按移动距离占可拖拽范围的比例计算动画时间，最长 500ms
        int range = getViewHeight() - headerHeight - expandedY;
        // With a range of 1000 - 200 - 0 = 800, moving from 800 to 0 takes 500 ms and moving 200
        // takes 125 ms. A range of zero or less gives 0 ms and avoids dividing by zero.
        int duration = range > 0 ? Math.abs((startY - endY) * 500 / range) : 0;
        animator.setDuration(duration > 500 ? 500 : duration);
        animator.setTarget(contentView);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new OffsetUpdateListener(this, endY));
        animator.start();
        if (dragStateListener != null) {
            if (endY == expandedY) {
                dragStateListener.onDragStateChanged(true, true);
            } else {
                dragStateListener.onDragStateChanged(false, true);
            }
        }
    }
}
