/*
 * Serializable event wrapping one UgcFeedBean, which is set in the constructor and exposed only
 * through a getter.
 */
package com.alronor.android.event;

import com.alronor.android.bean.UgcFeedBean;

import java.io.Serializable;

public class TapReplyFeedEvent implements Serializable {

    private UgcFeedBean ugcFeedBean;

    public TapReplyFeedEvent(UgcFeedBean ugcFeedBean) {
        this.ugcFeedBean = ugcFeedBean;
    }

    public UgcFeedBean getUgcFeedBean() {
        return ugcFeedBean;
    }
}
