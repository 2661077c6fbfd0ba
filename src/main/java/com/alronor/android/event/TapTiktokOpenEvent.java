/*
 * Serializable event carrying a UgcFeedBean and an optional int index.
 */
package com.alronor.android.event;

import com.alronor.android.bean.UgcFeedBean;

import java.io.Serializable;

/**
 * 抖音样式弹窗打开事件
 */
public class TapTiktokOpenEvent implements Serializable {
    private UgcFeedBean ugcFeedBean;
    /**
     * -1 means no index was given; only the two-argument constructor overwrites it.
     */
    private int index = -1;


    public TapTiktokOpenEvent(UgcFeedBean ugcFeedBean) {
        this.ugcFeedBean = ugcFeedBean;
    }

    public int getIndex() {
        return index;
    }

    public UgcFeedBean getUgcFeedBean() {
        return ugcFeedBean;
    }

    public TapTiktokOpenEvent(UgcFeedBean ugcFeedBean, int index) {
        this.ugcFeedBean = ugcFeedBean;
        this.index = index;
    }
}
