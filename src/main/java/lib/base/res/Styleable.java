package lib.base.res;

import com.alronor.android.R;

/**
 * 基础库控件的属性，即应用的 R.styleable
 */
public final class Styleable {
    public static final int[] TagsLayout = R.styleable.TagsLayout;
    public static final int TagsLayout_tagHorizontalSpace = R.styleable.TagsLayout_tagHorizontalSpace;
    public static final int TagsLayout_tagVerticalSpace = R.styleable.TagsLayout_tagVerticalSpace;
}
