/*
 * Serializable media entry. The constructors fill different subsets of path, type, time and
 * duration, or attach an ImageMetaBean for a favourite image.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {

    public MediaBean() {
    }

    public MediaBean(String type) {
        this.type = type;
    }

    /**
     * Leaves duration at 0 and favImage null, so a 0 duration here means it was not given.
     */
    public MediaBean(String type, String path, long time) {
        this.type = type;
        this.path = path;
        this.time = time;
    }

    public MediaBean(String type, String path, long time, long duration) {
        this.type = type;
        this.path = path;
        this.time = time;
        this.duration = duration;
    }

    public MediaBean(String type, ImageMetaBean favImage) {
        this.type = type;
        this.favImage = favImage;
    }

    public String path;
    public String type;
    public long time;
    public long duration;
    // 收藏图片
    public ImageMetaBean favImage;
}
