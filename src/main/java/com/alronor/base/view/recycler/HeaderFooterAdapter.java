/*
 * Builds data rows from CardPresenter objects. Each view type gets a presenter whose view becomes
 * the row, and a single ViewBinder passes the bound item to presenter.bind.
 */
package com.alronor.base.view.recycler;

import android.view.ViewGroup;

import app.ui.binding.BinderManager;
import app.ui.binding.ViewBinder;

import com.alronor.base.presenter.CardPresenter;

/**
 * 以 CardPresenter 渲染数据项的列表适配器，页脚沿用 RecyclerAdapter 的
 *
 * @param <T> 列表项
 */
public abstract class HeaderFooterAdapter<T> extends RecyclerAdapter<T> {

    protected abstract CardPresenter onCreateDataViewPresenter(ViewGroup parent, int viewType);

    protected abstract int getDataItemViewType(int position);

    public T getDataItem(int position) {
        return getItem(position);
    }

    @Override
    protected BinderManager createHolder(ViewGroup parent, int templateType) {
        // Only data rows reach this method. RecyclerAdapter creates footer rows itself.
        final CardPresenter presenter = onCreateDataViewPresenter(parent, templateType);
        BinderManager binderManager = new BinderManager(presenter.view);
        binderManager.addBinder(new ViewBinder() {
            @Override
            protected void bind(Object data) {
                presenter.bind(data);
            }
        });
        return binderManager;
    }

    @Override
    protected int templateTypeAt(int position) {
        return getDataItemViewType(position);
    }
}
