package com.alronor.android.text;

import com.alronor.android.bean.FavImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的图片，登出时清空
 */
public class AccountCleaner {

    private static final List<FavImageBean> favImages = new ArrayList<>();

    public static void clear() {
        favImages.clear();
    }
}
