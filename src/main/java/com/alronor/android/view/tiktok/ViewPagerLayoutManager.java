/*
 * Lays out pages in a line and, through a PagerSnapHelper attached along with the RecyclerView,
 * makes each drag or fling settle on one page. Page events go to the PageScrollListener given to
 * setPageListener: onFirstPageAttached when an attached child is the only one, onPageSelected when
 * scrolling goes idle with one child on screen, and onPageReleased when a child detaches. The
 * scroll methods record the last delta so a release can tell whether the user moved toward the
 * next or the previous page.
 */
package com.alronor.android.view.tiktok;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 类似于TikTok应用的布局管理器
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private RecyclerView recyclerView;

    /**
     * Last dx or dy passed to a scroll; zero or positive counts as moving to the next page.
     */
    private int lastScrollDelta;
    private PagerSnapHelper snapHelper;
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // A child count of 1 means the view just attached is alone, as the first page
                    // of a list is.
                    if (pageListener != null && getChildCount() == 1) {
                        pageListener.onFirstPageAttached();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (lastScrollDelta >= 0) {
                        if (pageListener != null) {
                            pageListener.onPageReleased(true, getPosition(view));
                        }
                    } else {
                        if (pageListener != null) {
                            pageListener.onPageReleased(false, getPosition(view));
                        }
                    }
                }
            };

    private PageScrollListener pageListener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        // reverseLayout is false, so positive scroll deltas move toward higher positions.
        super(context, orientation, false);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper is attached here because it needs the RecyclerView, which the
        // constructor does not have.
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        // Attached to the window again, the list keeps one listener, not two.
        this.recyclerView.removeOnChildAttachStateChangeListener(attachStateListener);
        this.recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // With no child laid out (an emptied list) there is no page to report.
        if (snapHelper.findSnapView(this) == null) {
            return;
        }
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                int position = getPosition(snapHelper.findSnapView(this));
                // A single child means the snap has settled on one whole page; e.g. with 5 items,
                // settling on position 4 reports isLast as true.
                if (pageListener != null && getChildCount() == 1) {
                    pageListener.onPageSelected(position,
                            position == getItemCount() - 1);
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                getPosition(snapHelper.findSnapView(this));
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                getPosition(snapHelper.findSnapView(this));
                break;
            default:
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        // Records each step so onPageReleased can report the direction.
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setPageListener(PageScrollListener pageListener) {
        this.pageListener = pageListener;
    }
}
