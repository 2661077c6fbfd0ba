/*
 * Keeps a row of text tabs in step with a ViewPager. setViewPager attaches a page listener and an
 * adapter observer, and each adapter change rebuilds one equal-width TextView per page. Page
 * scrolling stores the current page and fraction, which dispatchDraw turns into an indicator
 * sliding between tabs. Page selection marks the matching tab and scrolls it toward the centre.
 * Tapping a tab sets the pager's page, which comes back through the same listener.
 */
package com.alronor.base.view.slidingtab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 和 ViewPager 联动的标签栏：每页一个标签，显示页面标题；点击标签切换到该页，选中的标签变色，下面有指示线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * 标签，按 id 区分
     */
    public interface Tab {
        String getId();
    }

    /**
     * 由 ViewPager 的适配器实现，给出每页的标签
     */
    public interface TabProvider {
        Tab getTab(int position);
    }

    /**
     * Unselected text colour, and the fallback in the state list built in notifyDataSetChanged.
     */
    private static final int COLOR_NORMAL = 0xFF757575;
    /**
     * Used for both selected tab text and the indicator.
     */
    private static final int COLOR_SELECTED = 0xFFFF5722;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    /**
     * Converted to pixels once in the constructor: 2 dp for the indicator, 12 dp for tab side
     * padding.
     */
    private final int indicatorHeight;
    private final int tabPadding;

    private ViewPager pager;
    private PagerAdapter adapter;
    private int currentPosition;
    /**
     * The fraction of the way from currentPosition to the next page. It is 0 when settled.
     */
    private float currentOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left of the two visible pages. While dragging back from page 2, it
            // is 1 with an offset near 1.
            currentPosition = position;
            currentOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Only selection changes the marked tab. Scrolling moves just the indicator.
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The container fills at least the visible width, so the weight-1 tabs share it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);

        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(COLOR_SELECTED);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定 ViewPager，标签取自它的适配器；可以重复调用，适配器换了也一样
     */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            // Detaches from the old pager and adapter first, so they stop driving this strip.
            this.pager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        this.pager = pager;
        // The pager must already have an adapter, because its page count and titles build the
        // tabs.
        adapter = pager.getAdapter();
        adapter.registerDataSetObserver(adapterObserver);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * 按适配器的页面重建标签
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // Tabs take COLOR_SELECTED while selected and COLOR_NORMAL otherwise, switched by
        // setSelected in selectTab.
        ColorStateList textColor = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{COLOR_SELECTED, COLOR_NORMAL});
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTextColor(textColor);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setCurrentItem leads to onPageSelected, which updates the marked tab.
                    pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives each tab an equal share.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // Cleared so the indicator sits under the selected tab until the next scroll callback.
        currentOffset = 0;
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab. For example, with a strip width of 1080 and a tab at left 1200 that
            // is 200 wide, scrollX is 760. HorizontalScrollView clamps the value to its range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt returns null for an out-of-range index, such as when there are no pages.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        // 滑动时指示线从当前标签移向下一个标签
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0f) {
            // Moves both edges. For example, tabs at 0–200 and 200–400 with offset 0.25 give an
            // indicator from 50 to 250.
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // Drawn after the children so it lies on top, along the bottom edge.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    private int dp(int value) {
        // The int cast rounds down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
