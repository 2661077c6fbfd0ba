/*
 * Remembers the last page key given to updatePageKey for each page name, and separately persists
 * up to 100 UGC feed items for a later reload. Page keys are read from the cache file
 * "page_key_list" when getInstance first builds the singleton and are held in a concurrent map.
 * Every change rewrites the whole map as a JSON list. Both kinds of file write go through one
 * single-thread executor, so they run in the order they were queued.
 */
package com.alronor.android.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.bean.PageKeyBean;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.media.FileUtils;
import com.alronor.android.model.TemplateType;
import com.alronor.base.model.Model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PageKeyCache {
    private static volatile PageKeyCache instance;

    private ExecutorService executor;
    /**
     * Keyed by PageKeyBean.name; when a saved list holds the same name twice, the entry loaded
     * last wins.
     */
    private ConcurrentHashMap<String, PageKeyBean> pageKeys;

    private PageKeyCache() {
        executor = Executors.newFixedThreadPool(1);
        pageKeys = new ConcurrentHashMap<>();
        loadPageKeys();
    }

    public static PageKeyCache getInstance() {
        if (instance == null) {
            synchronized (PageKeyCache.class) {
                if (instance == null) {
                    instance = new PageKeyCache();
                }
            }
        }
        return instance;
    }

    /**
     * Any read or parse error is caught and leaves the map empty, so every getPageKey call then
     * returns an empty string.
     */
    private void loadPageKeys() {
        try {
            String text = FileUtils.readString(FileUtils.getCacheFile("page_key_list"), "utf-8");
            List<PageKeyBean> pageKeyList = new Gson().fromJson(text, new TypeToken<List<PageKeyBean>>() {
            }.getType());
            if (pageKeyList != null) {
                for (PageKeyBean pageKey : pageKeyList) {
                    pageKeys.put(pageKey.name, pageKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void savePageKeys() {
        // Copies the values on the caller's thread, so the background write serializes a fixed
        // snapshot.
        final ArrayList<PageKeyBean> pages = new ArrayList<>(pageKeys.values());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtils.writeBytes(FileUtils.getCacheFile("page_key_list"), new Gson().toJson(pages).getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An unknown name returns an empty string, which is also the value a key holds after the
     * 50-change reset.
     */
    public String getPageKey(String name) {
        if (pageKeys.containsKey(name)) {
            return pageKeys.get(name).pageKey;
        }
        return "";
    }

    /**
     * Reads the file on the caller's thread. Entries whose content is null after parsing are
     * dropped. A missing file or a parse error gives a new empty list, never null.
     */
    public List<Model<UgcFeedBean>> loadFeedHistory() {
        try {
            String text = FileUtils.readString(FileUtils.getCacheFile("index_feed_history"), "utf-8");
            List<Model<UgcFeedBean>> feeds = new Gson().fromJson(text, new TypeToken<List<Model<UgcFeedBean>>>() {
            }.getType());
            if (feeds != null) {
                // remove invalid feed
                List<Model<UgcFeedBean>> feedList = new ArrayList<>();
                for (Model<UgcFeedBean> managedUgcFeed : feeds) {
                    if (managedUgcFeed.getContent() != null) {
                        feedList.add(managedUgcFeed);
                    }
                }
                return feedList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public void updatePageKey(String name, String pageKey) {
        if (pageKeys.containsKey(name)) {
            PageKeyBean pageKeyBean = pageKeys.get(name);
            // The stored key changes only when the new one differs; TextUtils.equals also counts
            // two nulls as equal, so repeated identical updates neither count nor save.
            if (!TextUtils.equals(pageKeyBean.pageKey, pageKey)) {
                pageKeyBean.pageKey = pageKey;
                pageKeyBean.count++;
                // Example: count 49 plus one more distinct key gives 50, which blanks the stored
                // key and sets the count back to 0, so getPageKey returns an empty string until
                // the next update.
                if (pageKeyBean.count >= 50) { // 每50次重置一次缓存
                    pageKeyBean.pageKey = "";
                    pageKeyBean.count = 0;
                }
                savePageKeys();
            }
        } else {
            // A new name starts at count 0, so its first key does not count toward the 50.
            PageKeyBean pageKeyBean = new PageKeyBean();
            pageKeyBean.name = name;
            pageKeyBean.pageKey = pageKey;
            pageKeyBean.count = 0;
            pageKeys.put(name, pageKeyBean);
            savePageKeys();
        }
    }

    public void saveFeedHistory(List<Model<UgcFeedBean>> feeds) {
        if (feeds != null) {
            List<Model<UgcFeedBean>> feedList = new ArrayList<>();
            for (Model<UgcFeedBean> item : feeds) {
                // Only items whose template type equals the UGC_FEED value are kept, and the cap
                // of 100 below applies after this filter.
                if (item.getTemplateType() == TemplateType.UGC_FEED.getValue()) {
                    feedList.add(item);
                }
            }
            final List<Model<UgcFeedBean>> tmpList = feedList.size() > 100 ? feedList.subList(0, 100) : feedList;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileUtils.writeBytes(FileUtils.getCacheFile("index_feed_history"), new Gson().toJson(tmpList).getBytes("utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Clears memory only; the file keeps its entries until the next savePageKeys writes the
     * current, smaller map.
     */
    public void clear() {
        pageKeys.clear();
    }
}
