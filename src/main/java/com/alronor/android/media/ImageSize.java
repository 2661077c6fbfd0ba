/*
 * Immutable width and height of an image, fixed when constructed.
 */
package com.alronor.android.media;

/**
 * 图片的宽高
 */
public class ImageSize {

    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
