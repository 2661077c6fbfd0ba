/*
 * Serializable image reference: a URL string plus int width and height.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public String url;

    public int width;

    public int height;
}
