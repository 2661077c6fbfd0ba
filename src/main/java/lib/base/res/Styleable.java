/*
 * Re-exports the application's attribute arrays and indexes for the tag layout and the shaped
 * image view.
 */
package lib.base.res;

import com.alronor.android.R;

/**
 * 基础库控件的属性，即应用的 R.styleable
 */
public final class Styleable {
    /**
     * Pass the array to obtainStyledAttributes and read from the result with the indexes below;
     * both come from the same R class, so each index matches its array's order.
     */
    public static final int[] TagsLayout = R.styleable.TagsLayout;
    public static final int TagsLayout_tagHorizontalSpace = R.styleable.TagsLayout_tagHorizontalSpace;
    public static final int TagsLayout_tagVerticalSpace = R.styleable.TagsLayout_tagVerticalSpace;
    public static final int[] ShapeImageView = R.styleable.ShapeImageView;
    public static final int ShapeImageView_borderSize = R.styleable.ShapeImageView_borderSize;
    public static final int ShapeImageView_inBorderColor = R.styleable.ShapeImageView_inBorderColor;
    public static final int ShapeImageView_outBorderColor = R.styleable.ShapeImageView_outBorderColor;
    public static final int ShapeImageView_shapeType = R.styleable.ShapeImageView_shapeType;
}
