/*
 * Serializable news item with an id, read count, source, URL, an int contentType, a TTFeedAd
 * field, and nested content and author records.
 */
package com.alronor.android.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable {
    /**
     * These int codes fall into three groups: 1 to 4, 10 to 12, and 100. Nothing in this class
     * reads them.
     */
    public static final int NEWS_REFRESH = 100;
    public static final int NEWS_NORMAL = 1;
    public static final int NEWS_SMALL_IMAGE = 2;
    public static final int NEWS_TRIPLE_IMAGE = 3;
    public static final int NEWS_BIG_IMAGE = 4;
    public static final int NEWS_AD_SMALL = 10;
    public static final int NEWS_AD_LARGE = 11;
    public static final int NEWS_AD_GROUP = 12;

    public long id;

    public int readCount;

    public Content content;

    public Author author;

    public String url;

    public String source;

    public int contentType;

    public TTFeedAd feedAd;

    /**
     * Content and Author are non-static inner classes, so each instance needs an enclosing
     * NewsBean and keeps a reference to it.
     */
    public class Content implements Serializable {
        public String title;
        public String summary;
        public String contentBody;
        public String originUrl;
        public long postTime;
        public List<String> imageUrls;
    }

    public class Author implements Serializable {
        public String name;
        public String portrait;
    }
}
