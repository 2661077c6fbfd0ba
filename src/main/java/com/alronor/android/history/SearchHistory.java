/*
 * Keeps recent search keywords as a JSON array of strings under one preference key, and every call
 * reads or rewrites the whole list. add loads the list, moves the keyword to the front, trims it
 * and saves it. getAll parses a fresh list each time, so changing the returned list does not touch
 * the stored history.
 */
package com.alronor.android.history;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.context.AppContextHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：最近搜索的关键词，新的在前，不重复，最多保留 MAX_COUNT 个，保存在应用的 SharedPreferences 里
 */
public class SearchHistory {

    private static final String KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY";
    private static final int MAX_COUNT = 10;

    private static SearchHistory instance;

    public static synchronized SearchHistory getInstance() {
        if (instance == null) {
            instance = new SearchHistory();
        }
        return instance;
    }

    public List<String> getAll() {
        String json = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .getString(KEY_SEARCH_HISTORY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * 空关键词不记录
     */
    public void add(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Removing an existing copy first keeps entries unique: with history [b, a, c], adding "a"
        // gives [a, b, c] rather than two a's.
        List<String> history = getAll();
        history.remove(keyword);
        history.add(0, keyword);
        // Drops entries from the end, the oldest ones, until at most MAX_COUNT remain, so an 11th
        // keyword pushes out the last one.
        while (history.size() > MAX_COUNT) {
            history.remove(history.size() - 1);
        }
        save(history);
    }

    public void clear() {
        save(new ArrayList<String>());
    }

    private void save(List<String> history) {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .edit()
                .putString(KEY_SEARCH_HISTORY, new Gson().toJson(history))
                .apply();
    }
}
