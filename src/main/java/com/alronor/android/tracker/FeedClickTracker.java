/*
 * Lazily created singleton that reports each feed click to Umeng analytics as a "click_feed"
 * event, labelled with the feed id.
 */
package com.alronor.android.tracker;

import app.context.AppContextHolder;

import com.umeng.analytics.MobclickAgent;

/**
 * 记录文章的点击，作为统计事件上报
 */
public class FeedClickTracker {
    private static FeedClickTracker instance;

    private FeedClickTracker() {
    }

    public static FeedClickTracker getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists.
        if (instance == null) {
            synchronized (FeedClickTracker.class) {
                if (instance == null) {
                    instance = new FeedClickTracker();
                }
            }
        }
        return instance;
    }

    public void recordClick(String feedId) {
        MobclickAgent.onEvent(AppContextHolder.getAppContext(), "click_feed", feedId);
    }
}
