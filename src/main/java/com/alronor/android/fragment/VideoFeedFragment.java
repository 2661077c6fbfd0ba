/*
 * Shows short videos one per screen in a vertical paging list. Every item uses the TIKTOK_VIDEO
 * template, a ViewPagerLayoutManager does the paging, and the item decoration adds no spacing.
 * Loading goes through a UgcFeedRequest built from this URL and the parent's item type.
 */
package com.alronor.android.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alronor.android.api.UgcFeedRequest;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.model.TemplateType;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.view.tiktok.ViewPagerLayoutManager;
import com.alronor.base.model.Model;

import app.net.PagedLoader;

/**
 * 视频标签页：整屏竖向翻页的短视频
 */
public class VideoFeedFragment extends UgcFeedFragment {

    @Override
    protected String getPageUrl() {
        // Logged-in and anonymous users get different recommendation endpoints. The choice is made
        // each time the URL is requested, so createDataLoader fixes it for the loader it builds.
        if (AppPreferences.isLoggedIn()) {
            return "https://api.feedservice.example/huotui/feed/video/recommend/v3/list";
        }
        return "https://api.feedservice.example/huotui/anon/feed/video/recommend/v3/list";
    }

    @Override
    protected Model<UgcFeedBean> convertToModel(UgcFeedBean ugcFeedBean) {
        Model<UgcFeedBean> model = new Model<>(ugcFeedBean);
        model.setTemplateType(TemplateType.TIKTOK_VIDEO.getValue());
        return model;
    }

    @Override
    protected PagedLoader createDataLoader() {
        return new UgcFeedRequest(getPageUrl(), getItemType(), this, this, "video_page_key");
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new ViewPagerLayoutManager(getContext(), LinearLayoutManager.VERTICAL);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
        };
    }
}
