/*
 * Event object holding the keyword just searched, read through its public field.
 */
package com.alronor.android.event;

/**
 * 搜索了一个关键词
 */
public class SearchEvent {

    public String keyword;

    public SearchEvent(String keyword) {
        this.keyword = keyword;
    }
}
