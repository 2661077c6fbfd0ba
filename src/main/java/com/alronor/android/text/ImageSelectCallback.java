/*
 * Single-method listener that receives the tapped favourite entry.
 */
package com.alronor.android.text;

import com.alronor.android.bean.FavImageBean;

/**
 * 点击了收藏的图片
 */
public interface ImageSelectCallback {
    void onItemClick(FavImageBean item);
}
