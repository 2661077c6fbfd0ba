/*
 * Thin wrappers over Glide that load a URL into an ImageView or a custom target, showing the
 * default avatar resource when the URL is null or empty.
 */
package com.alronor.android.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alronor.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 图片加载，基于 Glide
 */
public class ImageLoader {

    /**
     * 没有图片地址时显示默认头像
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // Clearing first cancels any earlier request on this view, so a late result cannot
            // replace the default image.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.ic_default_avatar);
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆形头像，没有头像时显示默认头像
     */
    public static void loadPortrait(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ic_default_avatar);
            return;
        }
        // The placeholder shows while loading, and the result is cropped to a circle.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_default_avatar))
                .into(imageView);
    }

    public static void loadDrawable(Context context, String url, SimpleTarget<Drawable> target) {
        Glide.with(context).load(url).into(target);
    }

    public static void clear(Context context, View view) {
        // Cancels Glide's pending load for the view and releases what it held.
        Glide.with(context).clear(view);
    }
}
