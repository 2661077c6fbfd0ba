/*
 * Serializable wrapper for a video or an image. Each typed constructor sets type to "video" or
 * "image" and fills only the matching field, leaving the other one null.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class MediaMetaBean implements Serializable {

    public MediaMetaBean() {
    }

    public MediaMetaBean(VideoMetaBean videoBean) {
        this.type = "video";
        this.videoBean = videoBean;
    }

    public MediaMetaBean(ImageMetaBean imageBean) {
        this.type = "image";
        this.imageBean = imageBean;
    }

    // 资源类型
    public String type;
    public VideoMetaBean videoBean;
    public ImageMetaBean imageBean;
}
