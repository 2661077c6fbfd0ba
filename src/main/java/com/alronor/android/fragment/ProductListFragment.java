/*
 * Shows a paged list of products, parsed by Gson from a ContentModel wrapping a PageContentBean of
 * ProductBean, with each bean wrapped unchanged in a Model. The adapter has a single row layout:
 * createHolder inflates it and attaches binders for the name and the price. Each binder unwraps
 * the row's Model through product before writing its text. Subclasses reuse all of this and change
 * only the URL and the request parameters.
 */
package com.alronor.android.fragment;

import android.view.ViewGroup;

import app.ui.binding.BinderManager;
import app.ui.binding.ViewBinder;
import lib.base.res.util.ViewInflater;

import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.ProductBean;
import com.alronor.android.model.PageContentBean;
import com.alronor.android.util.PriceUtil;
import com.alronor.base.fragment.BaseListFragment;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.lang.reflect.Type;

/**
 * 商品列表，首页的第一个标签；ChannelListFragment 按栏目、SearchResultFragment 按关键词列出商品
 */
public class ProductListFragment extends BaseListFragment<ProductBean> {

    @Override
    protected Model<ProductBean> convert(ProductBean product) {
        return new Model<>(product);
    }

    @Override
    protected Type getServerModelType() {
        return new TypeToken<ContentModel<PageContentBean<ProductBean>>>() {
        }.getType();
    }

    @Override
    protected String getPageUrl() {
        return "https://api.demoapp.example/service/goods/list";
    }

    @Override
    protected RecyclerAdapter<Model<ProductBean>> createAdapter() {
        return new RecyclerAdapter<Model<ProductBean>>() {
            @Override
            protected BinderManager createHolder(ViewGroup parent, int templateType) {
                BinderManager binderManager = new BinderManager(ViewInflater.inflate(parent, R.layout.item_product));
                binderManager.addBinderAt(R.id.product_name, new ViewBinder() {
                    @Override
                    protected void bind(Object object) {
                        getTextView().setText(product(object).goodsName);
                    }
                });
                binderManager.addBinderAt(R.id.product_price, new ViewBinder() {
                    @Override
                    protected void bind(Object object) {
                        // PriceUtil formats the minimum group price, and the result is inserted
                        // into the product_price_format string resource, so the displayed text
                        // depends on both.
                        getTextView().setText(getContext().getString(R.string.product_price_format,
                                PriceUtil.price(product(object).minGroupPrice)));
                    }
                });
                return binderManager;
            }

            @Override
            protected int templateTypeAt(int position) {
                // Every position reports template 0, so createHolder always builds the same
                // product row and its templateType argument is never consulted.
                return 0;
            }
        };
    }

    private static ProductBean product(Object model) {
        return ((Model<ProductBean>) model).getContent();
    }
}
