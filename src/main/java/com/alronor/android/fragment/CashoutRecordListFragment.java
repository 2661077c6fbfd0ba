/*
 * Shows a paged, swipe-refreshable list of cash-out records. The base list fragment fetches pages
 * from the withdraw-list endpoint and parses each response with the type from getItemType. It then
 * wraps every record through convertToModel so the template adapter gets models tagged for the
 * cash-out row.
 */
package com.alronor.android.fragment;

import com.google.gson.reflect.TypeToken;
import com.alronor.android.adapter.TemplateAdapter;
import com.alronor.android.bean.CashoutRecordBean;
import com.alronor.android.model.PageContentBean;
import com.alronor.android.model.TemplateType;
import com.alronor.base.fragment.BaseSwipeListFragment;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.lang.reflect.Type;

public class CashoutRecordListFragment extends BaseSwipeListFragment<CashoutRecordBean> {

    @Override
    protected RecyclerAdapter<Model<CashoutRecordBean>> createAdapter() {
        return new TemplateAdapter<>();
    }

    @Override
    protected Type getItemType() {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the page
        // envelope and its records can be deserialized; a plain class literal would lose the type
        // parameters.
        return new TypeToken<ContentModel<PageContentBean<CashoutRecordBean>>>() {
        }.getType();
    }

    @Override
    protected Model<CashoutRecordBean> convertToModel(CashoutRecordBean bean) {
        Model<CashoutRecordBean> model = new Model<>(bean);
        // Tags each model with the cash-out template value, so every item in this list carries the
        // same template.
        model.setTemplateType(TemplateType.CASHOUT_RECORD.getValue());
        return model;
    }

    @Override
    protected String getPageUrl() {
        return "https://api.service.example/huotui/wallet/withdraw/list";
    }
}
