/*
 * Favourite action on one image; the String constructor sets only type, leaving collectId at 0 and
 * image null.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class FavImageBean implements Serializable {
    public FavImageBean() {
    }

    public FavImageBean(String type) {
        this.type = type;
    }
    public long collectId;
    // 类型 add,cancel
    public String type;

    // 收藏的资源
    public ImageMetaBean image;
}
