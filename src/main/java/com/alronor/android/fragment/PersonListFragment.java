/*
 * Lists the people tied to a user and picks both the endpoint and the row template from the
 * extra_type argument. That argument is read again each time a URL or a model is built, so it must
 * be set before loading and stay the same for the list's life. When a person id is present, it
 * narrows the request to that user.
 */
package com.alronor.android.fragment;

import com.google.gson.reflect.TypeToken;
import com.alronor.android.adapter.TemplateAdapter;
import com.alronor.android.bean.PersonBean;
import com.alronor.android.model.PageContentBean;
import com.alronor.android.model.TemplateType;
import com.alronor.base.fragment.BaseSwipeListFragment;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 某人的关注、粉丝或邀请的人（extra_type: follow、fans、invitee）
 */
public class PersonListFragment extends BaseSwipeListFragment<PersonBean> {

    @Override
    protected RecyclerAdapter<Model<PersonBean>> createAdapter() {
        return new TemplateAdapter<>();
    }

    @Override
    protected String getPageUrl() {
        // "fans" and "invitee" have their own endpoints. Any other value, including a missing
        // argument, falls back to the follow list.
        if ("fans".equals(getStringArg("extra_type"))) {
            return "https://api.app.example/huotui/api/author/fans/list";
        } else if ("invitee".equals(getStringArg("extra_type"))) {
            return "https://api.app.example/huotui/api/author/invite/list";
        }
        return "https://api.app.example/huotui/api/author/follow/list";
    }

    @Override
    protected Type getItemType() {
        return new TypeToken<ContentModel<PageContentBean<PersonBean>>>() {
        }.getType();
    }

    @Override
    protected Model<PersonBean> convertToModel(PersonBean bean) {
        Model<PersonBean> model = new Model<>(bean);
        // 邀请的人不显示关注按钮
        model.setTemplateType("invitee".equals(getStringArg("extra_type"))
                ? TemplateType.INVITE_PERSON_ITEM.getValue()
                : TemplateType.PERSON_ITEM.getValue());
        return model;
    }

    @Override
    public Map<String, String> getParams(boolean refresh) {
        Map<String, String> params = super.getParams(refresh);
        // 没有 extra_person_id 时是自己的列表
        if (getStringArg("extra_person_id") != null) {
            params.put("userId", getStringArg("extra_person_id"));
        }
        return params;
    }
}
