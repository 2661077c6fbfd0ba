/*
 * Flows child views left to right in rows and wraps when the next child would pass the width
 * inside the padding. onMeasure does all the placement. It measures each visible child, computes
 * its box and stores it as a TagBounds in the child's tag, and onLayout only reads those boxes
 * back. onMeasure must therefore run before onLayout, and each child's tag slot belongs to this
 * layout. The gaps between tags come from the tagHorizontalSpace and tagVerticalSpace attributes.
 */
package com.alronor.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import lib.base.res.Styleable;

/**
 * 标签流式布局
 */
public class TagsLayout extends ViewGroup {

    /**
     * 标签横向间隔
     */
    private int horizontalSpace;

    /**
     * 标签竖向间隔
     */
    private int verticalSpace;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.TagsLayout);
        if (typedArray != null) {
            this.horizontalSpace = typedArray.getDimensionPixelSize(Styleable.TagsLayout_tagHorizontalSpace, 0);
            this.verticalSpace = typedArray.getDimensionPixelSize(Styleable.TagsLayout_tagVerticalSpace, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();

        for (int i = 0; i < count; i++) {
            View tag = this.getChildAt(i);
            if (tag.getVisibility() != GONE) {
                // Relies on onMeasure having stored a TagBounds in every visible child's tag. Any
                // other object in the tag makes this cast fail.
                TagBounds bounds = (TagBounds) tag.getTag();
                tag.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int count = this.getChildCount();
        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;

        for (int i = 0; i < count; i++) {
            View tag = this.getChildAt(i);
            if (tag.getVisibility() != GONE) {
                this.measureChild(tag, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams layoutParams = tag.getLayoutParams();
                // Each child's footprint includes one trailing gap on each axis, plus its margins
                // when the layout params carry them.
                int measuredWidth = tag.getMeasuredWidth() + this.horizontalSpace;
                int measuredHeight = tag.getMeasuredHeight() + this.verticalSpace;
                if (layoutParams != null && layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams params = (MarginLayoutParams) layoutParams;
                    measuredWidth += params.leftMargin + params.rightMargin;
                    measuredHeight += params.topMargin + params.bottomMargin;
                }

                int newLineWidth = lineWidth + measuredWidth;
                // The wrap test uses the width inside the padding. With widthSize 300, no padding
                // and horizontalSpace 10, tags 100, 120 and 90 wide take 110 and 130. The third
                // would bring the row to 340, so it starts a new row.
                if (newLineWidth > widthSize - this.getPaddingLeft() - this.getPaddingRight()) {
                    // 当前行放不下，换行
                    width = Math.max(width, lineWidth);
                    // Closing a row adds its tallest footprint to height, so the new row starts
                    // just below it.
                    height += lineHeight;
                    // The right edge subtracts the trailing gap from the footprint, and the bottom
                    // uses the child's measured height alone.
                    tag.setTag(new TagBounds(paddingLeft, paddingTop + height, paddingLeft + measuredWidth - horizontalSpace, paddingTop + height + tag.getMeasuredHeight()));
                    lineHeight = measuredHeight;
                    lineWidth = measuredWidth;
                } else {
                    // The tag fits on the current row, so it starts where the previous footprint
                    // on that row ended.
                    tag.setTag(new TagBounds(paddingLeft + lineWidth, paddingTop + height, paddingLeft + newLineWidth - horizontalSpace, paddingTop + height + tag.getMeasuredHeight()));
                    lineHeight = Math.max(lineHeight, measuredHeight);
                    lineWidth = newLineWidth;
                }
            }
        }

        // Width is the widest row plus padding, and height is the sum of the row heights plus
        // padding, both including the trailing gaps. EXACTLY modes use the given size instead.
        int measuredWidth = Math.max(width, lineWidth) + this.getPaddingLeft() + this.getPaddingRight();
        int measuredHeight = heightSize;
        int lastHeight = height + lineHeight + (this.getPaddingTop() + this.getPaddingBottom());
        this.setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : measuredWidth, heightMode == MeasureSpec.EXACTLY ? measuredHeight : lastHeight);
    }

    /**
     * 标签绘制边界对象
     */
    public class TagBounds {

        /**
         * 左侧
         */
        public int left;

        /**
         * 顶部
         */
        public int top;

        /**
         * 右侧
         */
        public int right;

        /**
         * 底部
         */
        public int bottom;

        /**
         * 标签绘制边界
         *
         * @param left   左侧
         * @param top    顶部
         * @param right  右部
         * @param bottom 底部
         */
        public TagBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
