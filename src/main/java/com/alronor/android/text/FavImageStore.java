/*
 * Keeps favourite images as a JSON array in a private SharedPreferences file, decoding the whole
 * list on every read and rewriting it on every change. Entries are matched by image URL and stored
 * newest first. The add and remove methods call their callback synchronously once the write has
 * been queued.
 */
package com.alronor.android.text;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

import com.alronor.android.Action;
import com.alronor.android.bean.FavImageBean;
import com.alronor.android.bean.ImageMetaBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前账号收藏的图片，保存在本地，登出时清空
 */
public class FavImageStore {

    private static final String KEY = "fav_images";

    private static SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences("fav_images", Context.MODE_PRIVATE);
    }

    public static List<FavImageBean> getFavImages() {
        List<FavImageBean> images = new Gson().fromJson(prefs().getString(KEY, "[]"),
                new TypeToken<List<FavImageBean>>() {
                }.getType());
        // Gson can yield null (for example for a stored JSON null), so callers always get a list.
        // Each call returns a new list, so changing it persists nothing by itself.
        return images == null ? new ArrayList<FavImageBean>() : images;
    }

    /**
     * 收藏图片，已收藏的不重复收藏；完成后执行回调
     */
    public static void addFavImage(ImageMetaBean image, Action callback) {
        List<FavImageBean> images = getFavImages();
        boolean exists = false;
        for (FavImageBean item : images) {
            // Scanning continues after a match. exists ends true if any stored entry has the same
            // URL; entries without an image or URL never match.
            exists |= item.image != null && item.image.imageUrl != null && item.image.imageUrl.equals(image.imageUrl);
        }
        if (!exists) {
            FavImageBean item = new FavImageBean("image");
            item.image = image;
            // Inserting at index 0 keeps the newest favourite first.
            images.add(0, item);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next getFavImages already sees the change.
            prefs().edit().putString(KEY, new Gson().toJson(images)).apply();
        }
        // Runs even when the image was already stored.
        callback.call();
    }

    /**
     * 是否已收藏这张图片（按图片地址）
     */
    public static boolean isFavorite(ImageMetaBean image) {
        for (FavImageBean item : getFavImages()) {
            if (item.image != null && item.image.imageUrl != null && item.image.imageUrl.equals(image.imageUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 取消收藏图片；完成后执行回调
     */
    public static void removeFavorite(ImageMetaBean image, Action callback) {
        List<FavImageBean> images = getFavImages();
        // Iterating backwards lets remove(i) run without skipping the element that shifts into
        // index i. Every entry with the URL is removed.
        for (int i = images.size() - 1; i >= 0; i--) {
            FavImageBean item = images.get(i);
            if (item.image != null && item.image.imageUrl != null && item.image.imageUrl.equals(image.imageUrl)) {
                images.remove(i);
            }
        }
        // Written even when nothing matched.
        prefs().edit().putString(KEY, new Gson().toJson(images)).apply();
        callback.call();
    }

    public static void clear() {
        // With the key gone, the default "[]" makes getFavImages return an empty list.
        prefs().edit().remove(KEY).apply();
    }
}
