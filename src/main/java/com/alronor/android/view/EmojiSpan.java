/*
 * Wraps an emoji drawable, such as one from EmojiUtils.getDrawable, for use in styled text.
 */
package com.alronor.android.view;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 文字中的表情，与文字基线对齐
 */
public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
