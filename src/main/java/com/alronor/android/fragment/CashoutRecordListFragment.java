package com.alronor.android.fragment;

import com.google.gson.reflect.TypeToken;
import com.alronor.android.adapter.TemplateAdapter;
import com.alronor.android.bean.CashoutRecordBean;
import com.alronor.android.model.TemplateType;
import com.alronor.base.fragment.BaseListFragment;
import com.alronor.base.model.ContentBean;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.lang.reflect.Type;

public class CashoutRecordListFragment extends BaseListFragment<CashoutRecordBean> {

    @Override
    protected RecyclerAdapter<Model<CashoutRecordBean>> createAdapter() {
        return new TemplateAdapter<>();
    }

    @Override
    protected Type getResponseType() {
        TypeToken<ContentModel<ContentBean<CashoutRecordBean>>> type = new TypeToken<ContentModel<ContentBean<CashoutRecordBean>>>() {
        };
        return type.getType();
    }

    @Override
    protected Model<CashoutRecordBean> wrapModel(CashoutRecordBean bean) {
        Model<CashoutRecordBean> model = new Model<>(bean);
        model.setTemplateType(TemplateType.CASHOUT_RECORD.getValue());
        return model;
    }

    @Override
    protected String getListUrl() {
        return "http://api.service.example/huotui/wallet/withdraw/list";
    }
}
