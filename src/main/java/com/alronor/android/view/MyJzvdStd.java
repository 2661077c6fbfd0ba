/*
 * During init, replaces the base player's thumbnail with a black-backed GestureImageView whose
 * taps go to the player.
 */
package com.alronor.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * 动态详情里的播放器；全屏浏览时封面随手势位置进出，所以封面是 GestureImageView
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GestureImageView thumb = new GestureImageView(context);
        // Keeps the same id, so lookups by id find the replacement.
        thumb.setId(thumbImageView.getId());
        thumb.setBackgroundColor(Color.BLACK);
        thumb.setOnClickListener(this);
        ViewGroup parent = (ViewGroup) thumbImageView.getParent();
        int index = parent.indexOfChild(thumbImageView);
        parent.removeViewAt(index);
        // Reinserting at the old index with the old layout params keeps the thumbnail's stacking
        // order and placement.
        parent.addView(thumb, index, thumbImageView.getLayoutParams());
        // Base-class code that uses thumbImageView now acts on the gesture view.
        thumbImageView = thumb;
    }
}
