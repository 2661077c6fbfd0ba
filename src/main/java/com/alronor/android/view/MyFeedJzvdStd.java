/*
 * A JzvdStd that exposes its thumbnail view as the public coverImage field.
 */
package com.alronor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * 短视频列表里的播放器，封面即播放器的缩略图
 */
public class MyFeedJzvdStd extends JzvdStd {

    public ImageView coverImage;

    public MyFeedJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Set after super.init has run, so it refers to the thumbnail the base player set up.
        coverImage = thumbImageView;
    }
}
