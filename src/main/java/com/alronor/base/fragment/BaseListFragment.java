/*
 * Connects BaseSwipeListFragment to PageListData. createDataLoader builds a PageListData and
 * returns a PagedLoader whose refresh, loadMore and hasMore all delegate to it. The fragment is
 * PageListData's parameter builder and listener, so parameters come from getParams and loaded
 * pages return through onSuccess.
 */
package com.alronor.base.fragment;

import app.net.PagedLoader;

import com.alronor.base.model.ListModel;
import com.alronor.base.model.Model;
import com.alronor.base.request.PageListData;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 分页列表的另一套写法：数据由 PageListData 分页加载，列表项由 convert 生成，其余沿用 BaseSwipeListFragment
 */
public abstract class BaseListFragment<T extends Serializable> extends BaseSwipeListFragment<T>
        implements PageListData.ParamBuilder, PageListData.PageListDataListener {

    private PageListData pageListData;

    protected abstract Model<T> convert(T item);

    /**
     * 服务端返回的数据类型，ContentModel<PageContentBean<T>>
     */
    protected Type getServerModelType() {
        // Subclasses override this to give the response type. The default null is passed unchanged
        // to PageListData and PagedLoader.
        return null;
    }

    protected PageListData createPageListData() {
        return new PageListData<T>(getPageUrl(), getServerModelType(), this, this);
    }

    @Override
    protected Model convertToModel(T entity) {
        return convert(entity);
    }

    @Override
    protected PagedLoader createDataLoader() {
        // Created before the loader, so the overridden methods have a target.
        pageListData = createPageListData();
        // 列表按 PagedLoader 刷新、翻页，实际请求交给 PageListData
        return new PagedLoader<T>(getPageUrl(), getServerModelType(), this, this) {
            @Override
            public void refresh() {
                pageListData.refresh();
            }

            @Override
            public void loadMore() {
                pageListData.loadMore();
            }

            @Override
            public boolean hasMore() {
                return pageListData.hasMore();
            }
        };
    }

    @Override
    public Map<String, String> buildParams(boolean nextPage) {
        // getParams receives the opposite flag: true when the first page is requested, false for
        // the next page.
        return getParams(!nextPage);
    }

    @Override
    public void onDataReady(ListModel listModel, boolean append) {
        // An appended page maps to onSuccess(..., false), and a fresh load maps to true.
        onSuccess(listModel, !append);
    }
}
