/*
 * Base adapter for DragDropGridView that holds a list of channel items and moves them by drag
 * position. Subclasses mark positions as fixed; a fixed item cannot be dragged, and no item can be
 * dropped onto a fixed slot. Each successful move removes the item and inserts it at the target,
 * redraws the grid, then calls onDragStateChanged.
 */
package com.alronor.android.adapter;

import android.view.View;
import android.widget.BaseAdapter;

import com.alronor.android.bean.ChannelItemBean;
import com.alronor.android.view.DragDropGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * DragDropGridView 的适配器：拖动时按网格给出的位置移动栏目，固定位置上的栏目不动
 */
public abstract class DragDropAdapter extends BaseAdapter {

    /**
     * The grid turns an item view into its position and runs the actual drag.
     */
    protected final DragDropGridView gridView;
    /**
     * Owned by the adapter; getCount, getItem and move all work directly on this list.
     */
    protected final List<ChannelItemBean> items = new ArrayList<>();

    public DragDropAdapter(DragDropGridView gridView) {
        this.gridView = gridView;
    }

    /**
     * 该位置的栏目是否固定，不能拖动，也不能被换走
     */
    protected boolean isFixedPosition(int position) {
        // By default no position is fixed.
        return false;
    }

    /**
     * 栏目的顺序因拖动改变了
     */
    protected void onDragStateChanged() {
    }

    /**
     * 长按一项时开始拖动，固定的项不能拖
     */
    public boolean startDrag(View itemView, View.DragShadowBuilder shadowBuilder) {
        // A negative position means the view is not part of the grid's current items.
        int position = gridView.getPositionForView(itemView);
        if (position < 0 || isFixedPosition(position)) {
            return false;
        }
        return gridView.startDrag(itemView, position, shadowBuilder);
    }

    /**
     * 把 from 上的栏目移到 to，其间的栏目依次挪一格
     */
    public boolean move(int from, int to) {
        // Either end being fixed rejects the move, so fixed items keep their index only while
        // moves never cross them; a move across a fixed slot still shifts it.
        if (from == to || isFixedPosition(from) || isFixedPosition(to)) {
            return false;
        }
        // Example: [A, B, C, D] with move(0, 2) removes A to get [B, C, D], then inserts at 2 to
        // get [B, C, A, D].
        items.add(to, items.remove(from));
        notifyDataSetChanged();
        // Called only after the list and the grid are already updated.
        onDragStateChanged();
        return true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChannelItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever move reorders the items.
        return position;
    }
}
