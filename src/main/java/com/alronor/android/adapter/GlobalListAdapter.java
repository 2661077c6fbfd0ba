package com.alronor.android.adapter;

import android.view.ViewGroup;

import lib.base.res.util.ViewInflater;

import com.alronor.android.R;
import com.alronor.android.factory.PresenterFactory;
import com.alronor.android.model.TemplateType;
import com.alronor.base.model.Model;
import com.alronor.base.presenter.CardPresenter;
import com.alronor.base.view.recycler.HeaderFooterAdapter;

import java.io.Serializable;

/**
 * 适配器，一般为全局适配器
 *
 * @param <T> 前面固定为 Model<T> 类型数据
 */
public class GlobalListAdapter<T extends Serializable> extends HeaderFooterAdapter<Model<T>> {

    /**
     * 对预设视图类型进行处理
     *
     * @param parent   父视图容器
     * @param viewType 视图类型
     * @return 返回视图 Presenter
     */
    @Override
    protected CardPresenter onCreateDataViewPresenter(ViewGroup parent, int viewType) {

        return createDataViewPresenter(parent, viewType);
    }

    /**
     * 获取预设视图类型，在 GlobalListAdaper 中获取 Model 中设置的视图类型
     *
     * @param position item 的位置标识
     * @return 返回 Model 中存储的 TempLateType
     */
    @Override
    protected int getDataItemViewType(int position) {
        // The item's model picks its view type; the value must match a TemplateType handled in
        // createDataViewPresenter.
        return getDataItem(position).getTemplateType();
    }

    /**
     * 在这里定义预设视图
     *
     * @param parent   父视图容器
     * @param viewType 视图类型
     * @return 返回预设的 ViewPresenter
     */
    private CardPresenter createDataViewPresenter(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than DETAILS or TASK, so each new TemplateType needs
        // its own branch here.
        CardPresenter presenter = null;

        if (viewType == TemplateType.DETAILS.getValue()) {
            // The cast requires the root of list_item_cashflow to be a ViewGroup; list_item_task
            // below has the same requirement.
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.list_item_cashflow);
            presenter = PresenterFactory.createDetailsPresenter(view);
        } else if (viewType == TemplateType.TASK.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.list_item_task);
            presenter = PresenterFactory.createTaskPresenter(view);
        }

        return presenter;
    }
}
