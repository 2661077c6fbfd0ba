/*
 * Adds a gap of normalMargin pixels above every list item except adapter position 0, and paints
 * each gap in the divider color. getItemOffsets finds the view's adapter position and view type
 * and passes them to offsetItemView, which subclasses can override. onDraw then fills the strip
 * below each attached child except the last, matching the top gap reserved for the next item.
 */
package com.alronor.base.view.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alronor.android.R;
import com.alronor.base.config.GlobalConfig;

/**
 * 列表 ItemDecoration。
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    /** 列表 margin，单位像素。 */
    protected int normalMargin;

    /**
     * Fill paint for the gap strips drawn in onDraw; its color is set once in the constructor.
     */
    protected Paint normalPaint;

    public ListItemDecoration() {
        normalMargin = GlobalConfig.getAppContext().getResources()
                .getDimensionPixelOffset(R.dimen.list_normal_margin);
        normalPaint = new Paint();
        normalPaint.setColor(
                GlobalConfig.getAppContext().getResources().getColor(R.color.divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // A view with a negative adapter position gets no offset, so outRect keeps whatever values
        // it already holds.
        if (index < 0 || index > parent.getAdapter().getItemCount()) {
            return;
        }
        int type = parent.getAdapter().getItemViewType(index);
        offsetItemView(outRect, view, parent, state, type, index);
    }

    /**
     * 获取位移信息
     */
    protected void offsetItemView(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int type, int index) {
        outRect.set(0, getDividerHeight(index), 0, 0);
    }

    /**
     * 获取分割线高度
     */
    protected int getDividerHeight(int index) {
        if (index == 0) {
            // 第一项不需要顶部间距
            return 0;
        }
        return normalMargin;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Stops before the last attached child because each gap sits above the following item;
        // with three children, strips are drawn below children 0 and 1.
        for (int index = 0; index < childCount - 1; index++) {
            View child = parent.getChildAt(index);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + normalMargin, normalPaint);
        }
    }
}
