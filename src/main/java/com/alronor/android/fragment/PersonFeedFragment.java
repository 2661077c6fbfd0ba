/*
 * Lists the feed posts of one person, fetched page by page and parsed by Gson into UgcFeedBean
 * items that all use the UGC_FEED template. The arguments the fragment was created with narrow the
 * request to that person.
 */
package com.alronor.android.fragment;

import com.google.gson.reflect.TypeToken;
import com.alronor.android.adapter.TemplateAdapter;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.model.PageContentBean;
import com.alronor.android.model.TemplateType;
import com.alronor.base.fragment.BaseSwipeListFragment;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 个人主页的动态列表：这个人发的动态
 */
public class PersonFeedFragment extends BaseSwipeListFragment<UgcFeedBean> {

    @Override
    protected RecyclerAdapter<Model<UgcFeedBean>> createAdapter() {
        return new TemplateAdapter<>();
    }

    @Override
    protected String getPageUrl() {
        return "https://api.feedservice.example/huotui/anon/feed/author/list";
    }

    @Override
    protected Type getItemType() {
        return new TypeToken<ContentModel<PageContentBean<UgcFeedBean>>>() {
        }.getType();
    }

    @Override
    protected Model<UgcFeedBean> convertToModel(UgcFeedBean bean) {
        Model<UgcFeedBean> model = new Model<>(bean);
        model.setTemplateType(TemplateType.UGC_FEED.getValue());
        return model;
    }

    @Override
    public Map<String, String> getParams(boolean refresh) {
        // Starts from the base paging parameters for a refresh or next-page load and adds the
        // person's id, user type and user key from the fragment arguments. The type is sent in its
        // string form, so a type of 2 goes out as "2".
        Map<String, String> params = super.getParams(refresh);
        params.put("userId", getStringArg("extra_person_id"));
        params.put("userType", String.valueOf(getIntArg("extra_user_type")));
        params.put("userKey", getStringArg("extra_user_key"));
        return params;
    }
}
