/*
 * Serializable share payload: type code, icon URL, title, description, URL and subject.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public int shareType;
    public String iconUrl;
    public String title;
    public String description;
    public String url;
    public String shareSubject;

    public ShareInfo() {
    }

    /**
     * The parameter order differs from the field order: url comes before iconUrl, which comes
     * before shareType.
     */
    public ShareInfo(String title, String description, String url, String iconUrl, int shareType, String shareSubject) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.iconUrl = iconUrl;
        this.shareType = shareType;
        this.shareSubject = shareSubject;
    }
}
