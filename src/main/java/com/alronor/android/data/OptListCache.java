/*
 * Keeps the home channel option list as a single JSON string under one key in the app's default
 * SharedPreferences, written and read with Gson. Each save overwrites the whole previous list.
 */
package com.alronor.android.data;

import android.preference.PreferenceManager;

import app.context.AppContextHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.bean.OptItem;

import java.util.List;

/**
 * 首页栏目选项列表，保存在应用的 SharedPreferences 里，下次打开直接使用
 */
public class OptListCache {

    private static final String KEY_OPT_LIST = "KEY_OPT_LIST";

    /**
     * 没有保存过时为 null
     */
    public static List<OptItem> getOptList() {
        String json = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .getString(KEY_OPT_LIST, null);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the element type OptItem, which a raw List type would lose, so Gson
        // builds OptItem objects and not generic maps.
        return new Gson().fromJson(json, new TypeToken<List<OptItem>>() {
        }.getType());
    }

    public static void saveOptList(List<OptItem> optList) {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .edit()
                .putString(KEY_OPT_LIST, new Gson().toJson(optList))
                .apply();
    }
}
