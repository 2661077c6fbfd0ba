/*
 * Lays out up to nine media views from a MediaSizeAdapter in a grid with 4 dp gaps. A change to
 * the adapter's data, to editable or to showFirstMedia discards all children and asks the adapter
 * for new views. onMeasure then picks one cell size shared by every child, and onLayout places the
 * children row by row, using a column count derived from the child count.
 */
package com.alronor.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alronor.android.adapter.MediaSizeAdapter;
import com.alronor.android.media.ImageSize;

/**
 * 九宫格：最多九项，三列排列
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int SPACING_DP = 4;

    private MediaSizeAdapter adapter;
    private boolean editable;
    private boolean showFirstMedia;
    /**
     * 4 dp in pixels, truncated. Used both between columns and between rows.
     */
    private final int spacing;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density);
    }

    public MediaSizeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MediaSizeAdapter adapter) {
        if (this.adapter != null) {
            // Detaches from the previous adapter so its changes no longer rebuild this grid.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    /**
     * 可编辑时每一项都可以点击，否则由适配器决定
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        rebuild();
    }

    /**
     * 只有一项时按它的宽高比放大显示
     */
    public void setShowFirstMedia(boolean showFirstMedia) {
        this.showFirstMedia = showFirstMedia;
        rebuild();
    }

    private int shownCount() {
        if (adapter == null) {
            return 0;
        }
        return Math.min(adapter.getCount(), MAX_COUNT);
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < shownCount(); i++) {
            // convertView is always null, so every rebuild creates each child anew.
            View child = adapter.getView(i, null, this);
            if (editable) {
                // editable only turns clickable on. When editable is false, the adapter's own
                // setting stays.
                child.setClickable(true);
            }
            addView(child);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        // One item gives 1 column, two or four items give 2 columns (four make a 2×2 square), and
        // any other count gives 3.
        return count == 1 ? 1 : (count == 2 || count == 4 ? 2 : 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cellWidth;
        int cellHeight;
        if (count == 1 && showFirstMedia) {
            // A single item is two thirds of the width wide, with a height that follows its aspect
            // ratio, capped at 4/3 of its width. For example, width 900 gives 600 wide; a
            // 1000×2000 image wants 1200 and is capped to 800. A missing or non-positive size
            // gives a 600 square.
            cellWidth = width * 2 / 3;
            cellHeight = cellWidth;
            ImageSize size = adapter.getItemSize(0);
            if (size != null && size.width > 0 && size.height > 0) {
                cellHeight = Math.min(cellWidth * size.height / size.width, cellWidth * 4 / 3);
            }
        } else {
            // Otherwise a cell is always a third of the width after two gaps, even with 1 or 2
            // columns. For example, width 900 and spacing 12 give 292.
            cellWidth = (width - spacing * 2) / 3;
            cellHeight = cellWidth;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // Ceiling division. For example, 5 children in 3 columns make 2 rows, so the height is
        // 2×292 + 12 = 596.
        int rows = (count + columns() - 1) / columns();
        setMeasuredDimension(width, rows * cellHeight + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child has the same measured size, so the column or row index times (cell +
            // gap) gives the offset. Padding is ignored.
            int left = (i % columns) * (child.getMeasuredWidth() + spacing);
            int top = (i / columns) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
