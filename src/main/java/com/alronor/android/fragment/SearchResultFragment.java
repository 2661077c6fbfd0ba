/*
 * Searches products by keyword, reusing the product list's adapter and parsing but with the search
 * endpoint and a keyword parameter.
 */
package com.alronor.android.fragment;

import android.text.TextUtils;

import java.util.Map;

/**
 * 搜索结果：按关键词列出商品，有关键词后才加载
 */
public class SearchResultFragment extends ProductListFragment {

    private String keyword;

    @Override
    protected boolean isLazyLoadEnabled() {
        return !TextUtils.isEmpty(keyword);
    }

    @Override
    protected String getPageUrl() {
        return "https://api.demoapp.example/service/goods/search";
    }

    @Override
    public Map<String, String> getParams(boolean refresh) {
        Map<String, String> params = super.getParams(refresh);
        params.put("keyword", keyword);
        return params;
    }

    public void search(String keyword) {
        // Each call replaces the previous keyword and then starts a new load.
        this.keyword = keyword;
        loadData();
    }
}
