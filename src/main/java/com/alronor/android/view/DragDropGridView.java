/*
 * Reorders grid items during a platform drag. startDrag records the dragged adapter position and
 * shows a snapshot in the overlay. onDragEvent moves the overlay with the finger and calls
 * DragDropAdapter.move to shift the item to the cell under it. When the drag ends, everything is
 * reset. dragPosition is the shared state, and while it is valid, layoutChildren hides that cell.
 */
package com.alronor.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.alronor.android.adapter.DragDropAdapter;

/**
 * 可以拖动排序的网格，适配器是 DragDropAdapter。拖动用系统的拖放，被拖的项画在 dragShadowOverlay 里跟着手指走，
 * 原位置留空；经过别的项时把被拖的项移到那里，松手结束
 */
public class DragDropGridView extends GridView {

    private ImageView dragShadowOverlay;
    /**
     * INVALID_POSITION means no drag started here. After each successful move it is updated, so it
     * follows the item.
     */
    private int dragPosition = INVALID_POSITION;
    /**
     * Fixed at the item's centre, so the overlay stays centred under the finger.
     */
    private float touchOffsetX;
    private float touchOffsetY;

    public DragDropGridView(Context context) {
        super(context);
    }

    public DragDropGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示被拖项的 ImageView，和网格在同一个父布局里且左上角对齐
     */
    public void setDragShadowOverlay(ImageView overlay) {
        this.dragShadowOverlay = overlay;
    }

    public boolean startDrag(View itemView, int position, DragShadowBuilder shadowBuilder) {
        dragPosition = position;
        touchOffsetX = itemView.getWidth() / 2f;
        touchOffsetY = itemView.getHeight() / 2f;
        if (dragShadowOverlay != null && itemView.getWidth() > 0 && itemView.getHeight() > 0) {
            // Takes a snapshot of the item as drawn now. It is skipped for zero-sized views, which
            // createBitmap rejects.
            Bitmap bitmap = Bitmap.createBitmap(itemView.getWidth(), itemView.getHeight(), Bitmap.Config.ARGB_8888);
            itemView.draw(new Canvas(bitmap));
            dragShadowOverlay.setImageBitmap(bitmap);
            dragShadowOverlay.setVisibility(VISIBLE);
            // The item's left/top plus the centre offset gives its centre in grid coordinates, so
            // the overlay starts exactly over the item.
            moveOverlay(itemView.getLeft() + touchOffsetX, itemView.getTop() + touchOffsetY);
        }
        // Triggers layoutChildren, which now hides the original cell.
        requestLayout();
        // If the system refuses the drag, the state is reset so the item reappears.
        if (!itemView.startDrag(null, shadowBuilder, null, 0)) {
            endDrag();
            return false;
        }
        return true;
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        // Returning false when no drag started here means this grid receives none of that drag's
        // later events.
        if (dragPosition == INVALID_POSITION) {
            return false;
        }
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_LOCATION:
                moveOverlay(event.getX(), event.getY());
                // Coordinates are relative to this grid. Outside every cell the result is
                // INVALID_POSITION, and nothing moves.
                int target = pointToPosition((int) event.getX(), (int) event.getY());
                if (target != INVALID_POSITION && ((DragDropAdapter) getAdapter()).move(dragPosition, target)) {
                    dragPosition = target;
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                endDrag();
                return true;
            // Returning true for the start event and all others keeps location and end events
            // coming.
            default:
                return true;
        }
    }

    private void endDrag() {
        dragPosition = INVALID_POSITION;
        if (dragShadowOverlay != null) {
            dragShadowOverlay.setVisibility(GONE);
            dragShadowOverlay.setImageDrawable(null);
        }
        requestLayout();
    }

    private void moveOverlay(float x, float y) {
        if (dragShadowOverlay != null) {
            // The overlay shares the grid's parent, so adding the grid's left/top converts to
            // parent coordinates. For example, with the grid at 0, the finger at x 300 and an item
            // 200 wide, the overlay x is 200.
            dragShadowOverlay.setX(getLeft() + x - touchOffsetX);
            dragShadowOverlay.setY(getTop() + y - touchOffsetY);
        }
    }

    /**
     * 被拖的项在原位置上留空
     */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        for (int i = 0; i < getChildCount(); i++) {
            // Child i shows adapter position firstVisible + i. Only the dragged one is made
            // INVISIBLE, so its cell's space stays empty.
            getChildAt(i).setVisibility(getFirstVisiblePosition() + i == dragPosition ? INVISIBLE : VISIBLE);
        }
    }
}
