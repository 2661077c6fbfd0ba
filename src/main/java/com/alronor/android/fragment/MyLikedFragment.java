/*
 * Lists what the current user has liked, loaded page by page and parsed by Gson as a ContentModel
 * wrapping a PageContentBean of MyLikedBean. Each bean becomes a Model, and its template type
 * tells the TemplateAdapter which row layout to build.
 */
package com.alronor.android.fragment;

import com.google.gson.reflect.TypeToken;
import com.alronor.android.adapter.TemplateAdapter;
import com.alronor.android.bean.MyLikedBean;
import com.alronor.android.model.PageContentBean;
import com.alronor.android.model.TemplateType;
import com.alronor.base.fragment.BaseSwipeListFragment;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.lang.reflect.Type;

/**
 * 赞过的文章和视频：视频显示封面，文章显示为动态
 */
public class MyLikedFragment extends BaseSwipeListFragment<MyLikedBean> {

    @Override
    protected RecyclerAdapter<Model<MyLikedBean>> createAdapter() {
        return new TemplateAdapter<>();
    }

    @Override
    protected String getPageUrl() {
        return "https://api.app.example/huotui/api/like/article/list";
    }

    @Override
    protected Type getItemType() {
        return new TypeToken<ContentModel<PageContentBean<MyLikedBean>>>() {
        }.getType();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Model convertToModel(MyLikedBean bean) {
        // A non-empty videoUrls list picks the video template and keeps the whole liked bean as
        // content. A null or empty list falls through to the feed template.
        if (bean.toArticleInfo.content.videoUrls != null && bean.toArticleInfo.content.videoUrls.size() > 0) {
            Model<MyLikedBean> model = new Model<>(bean);
            model.setTemplateType(TemplateType.MY_LIKED_VIDEO.getValue());
            return model;
        }
        // 文章的模板绑定的是动态本身
        Model model = new Model<>(bean.toArticleInfo);
        model.setTemplateType(TemplateType.MY_LIKED_FEED.getValue());
        return model;
    }
}
