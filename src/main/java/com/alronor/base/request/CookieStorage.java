/*
 * Keeps one cookie string for the app in a static cache backed by a private SharedPreferences
 * file. Response headers go through checkAndSaveCookie, which parses the Set-Cookie value and the
 * saved string into maps, merges them and writes the result back. Request headers go through
 * loadAndAddCookie, which puts the saved string in front of any Cookie header already present.
 * saveCookie updates storage and cache together, so later reads see the new value.
 */
package com.alronor.base.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alronor.base.config.GlobalConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于维护和本地存储cookie
 */

public class CookieStorage {
    private static final String KEY_COOKIE = "key_cookie";
    private static final String PREF_COOKIE = "pref_cookie";
    // Set-Cookie用于服务器返回，通知客户端记录cookie所用
    private static final String SET_COOKIE_KEY = "Set-Cookie";
    // Cookie用于客户端在header中记录服务器返回的cookie用
    private static final String COOKIE_KEY = "Cookie";
    /**
     * memory cache for cookie
     */
    private static String sCookie;

    /**
     * 检查并保存cookie
     *
     * @param headers response headers
     */
    public static void checkAndSaveCookie(Map<String, String> headers) {
        if (headers == null || !headers.containsKey(SET_COOKIE_KEY)) {
            //不包含Set-Cookie字段，则跳过检查
            return;
        }
        String cookie = headers.get(SET_COOKIE_KEY);
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        // Names from the response win: saved "a=1;b=2" and Set-Cookie "b=3;c=4" merge to a=1, b=3
        // and c=4, joined in HashMap order rather than the order received.
        Map<String, String> newCookieMap = buildCookieMap(cookie);
        Map<String, String> localCookieMap = buildCookieMap(getSavedCookie());
        for (Map.Entry<String, String> entry : newCookieMap.entrySet()) {
            if (localCookieMap.containsKey(entry.getKey())) {
                localCookieMap.remove(entry.getKey());
            }
            localCookieMap.put(entry.getKey(), entry.getValue());
        }
        saveCookie(buildCookieString(localCookieMap));
    }

    /**
     * 加载本地保存的cookie，并在request headers中加入cookie带入服务端
     * @param headers request headers
     */
    public static void loadAndAddCookie(Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        String savedCookie = getSavedCookie();
        if (TextUtils.isEmpty(savedCookie)) {
            return;
        }
        // Saved cookies go first: saved "a=1" with an existing Cookie header "x=9" gives
        // "a=1;x=9". With nothing saved the headers are left untouched.
        StringBuilder cookieBuilder = new StringBuilder();
        cookieBuilder.append(savedCookie);
        if (headers.containsKey(COOKIE_KEY)) {
            cookieBuilder.append(";").append(headers.get(COOKIE_KEY));
        }
        headers.put(COOKIE_KEY, cookieBuilder.toString());
    }

    /**
     * 从字符串中构建HashMap
     *
     * @return CookieMap
     */
    public static Map<String, String> buildCookieMap(String cookieString) {
        Map<String, String> cookieMap = new HashMap<>();
        if (!TextUtils.isEmpty(cookieString)) {
            // Only segments with exactly one "=" are kept, with name and value trimmed; a segment
            // without "=" or with "=" inside its value is skipped, and a repeated name keeps its
            // last value.
            String[] tmp = cookieString.split(";");
            if (tmp != null) {
                for (String string : tmp) {
                    String[] entry = string.split("=");
                    if (entry != null && entry.length == 2) {
                        cookieMap.put(entry[0].trim(), entry[1].trim());
                    }
                }
            }
        }
        return cookieMap;
    }

    private static String buildCookieString(Map<String, String> cookieMap) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
            list.add(entry.getKey() + "=" + entry.getValue());
        }
        // Pairs are joined with ";" and no space; an empty map gives an empty string.
        return TextUtils.join(";", list);
    }

    /**
     * 获取缓存在本地的cookie
     *
     * @return cookie
     */
    public static String getSavedCookie() {
        // An empty cache, including one holding "", triggers a read from storage, so while nothing
        // is stored every call reads the preferences again. Needs GlobalConfig.getAppContext() to
        // return a Context.
        if (TextUtils.isEmpty(sCookie)) {
            SharedPreferences preferences = GlobalConfig.getAppContext()
                    .getSharedPreferences(PREF_COOKIE, Context.MODE_PRIVATE);
            sCookie = preferences.getString(KEY_COOKIE, "");
        }
        return sCookie;
    }

    /**
     * 保存最新的cookie到本地存储
     *
     * @param cookie cookie
     */
    private static void saveCookie(String cookie) {
        SharedPreferences preferences = GlobalConfig.getAppContext()
                .getSharedPreferences(PREF_COOKIE, Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, so the cache is set right after it to make the
        // new value visible at once.
        preferences.edit().putString(KEY_COOKIE, cookie).apply();
        sCookie = cookie;
    }

    public static void clearCookie() {
        // The empty string is what getSavedCookie and loadAndAddCookie treat as having no cookie.
        saveCookie("");
    }
}
