/*
 * Paged list of DetailsBean entries shown through GlobalListAdapter. Server responses are typed as
 * a ContentModel wrapping a PageContentBean of DetailsBean. Each item is wrapped in a Model tagged
 * with the DETAILS template value, and an empty result shows the details_empty string.
 */
package com.alronor.android.fragment;

import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.adapter.GlobalListAdapter;
import com.alronor.android.bean.DetailsBean;
import com.alronor.android.model.PageContentBean;
import com.alronor.android.model.TemplateType;
import com.alronor.base.fragment.BaseListFragment;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.HeaderFooterAdapter;

import java.lang.reflect.Type;

public class DetailsListFragment extends BaseListFragment<DetailsBean> {


    @Override
    protected Type getServerModelType() {
        // The anonymous TypeToken subclass keeps the full nested generic type at runtime, which a
        // plain class literal would lose to erasure.
        return new TypeToken<ContentModel<PageContentBean<DetailsBean>>>(){}.getType();
    }

    @Override
    protected Model<DetailsBean> convert(DetailsBean detailsBean) {
        Model<DetailsBean> model = new Model<>(detailsBean);
        model.setTemplateType(TemplateType.DETAILS.getValue());
        return model;
    }

    @Override
    protected HeaderFooterAdapter<Model<DetailsBean>> createAdapter() {
        return new GlobalListAdapter<>();
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.details_empty);
    }

    @Override
    protected String getPageUrl() {
        return "https://api.app.example/huotui/wallet/deal/list";
    }
}
