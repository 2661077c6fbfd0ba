/*
 * Loads a paged list from one URL, one POST per page through RequestBuilder, keeping the page
 * counter, hasMore and a loading flag between calls. refresh and loadMore both go through request,
 * which reports CODE_LOADING and returns while a load runs. A successful reply moves page on, sets
 * hasMore from whether items came back and hands them to the listener with nextPage as the append
 * flag. Both callbacks clear isLoading after notifying the listener; these fields are touched from
 * @UiThread methods and Volley callbacks, which Volley runs on the main thread by default.
 */
package com.alronor.base.request;

import android.support.annotation.UiThread;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alronor.android.model.PageContentBean;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.ListModel;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 用于页面数据获取，内部持有了上一页请求的page以及是否还有下一页的提示hasMore
 *
 * @param <T> 返回Model的类型
 */
public class PageListData<T> {

    /**
     * Default number of items asked for per page, sent as "size".
     */
    protected static final int PAGE_SIZE = 10;


    /**
     * Lets the caller add extra parameters per request; nextPage tells a load-more from a refresh.
     */
    public interface ParamBuilder {
        Map<String, String> buildParams(boolean nextPage);
    }

    /**
     * Zero-based index of the next page to fetch; refresh resets it and each successful reply adds
     * one.
     */
    protected int page = 0;
    protected int pageSize = PAGE_SIZE;
    protected String pageUrl;
    /**
     * Starts true; request does not consult it, so callers check hasMore() before loadMore().
     */
    protected boolean hasMore = true;
    protected Type type;
    protected boolean isLoading = false;
    protected ParamBuilder paramBuilder;
    protected PageListDataListener dataListener;

    public PageListData(String pageUrl, Type dataType, ParamBuilder paramBuilder,
                        PageListDataListener dataListener) {
        this.pageUrl = pageUrl;
        this.type = dataType;
        this.paramBuilder = paramBuilder;
        this.dataListener = dataListener;
    }

    /**
     * 避免重复多次请求
     */
    @UiThread
    public void refresh() {
        // page is kept while a load runs, as request() then rejects the call and that load's reply
        // moves it on.
        if (!this.isLoading) {
            this.page = 0;
        }
        request(false);
    }

    /**
     * 避免重复多次请求
     */
    @UiThread
    public void loadMore() {
        // Fetches the page at the current counter, which the last success already advanced, and
        // the result arrives with append true.
        request(true);
    }

    /**
     * 判断是否还有下一页数据
     *
     * @return true or false
     */
    public boolean hasMore() {
        return this.hasMore;
    }

    protected void request(final boolean nextPage) {
        if (this.isLoading) {
            if (this.dataListener != null) {
                this.dataListener.onError(BaseModel.CODE_LOADING);
            }
            return;
        }
        this.isLoading = true;
        // method 1 (Volley POST) keeps params out of the URL, so page and size go in the form
        // body. type must describe ContentModel<PageContentBean<T>> for Gson.
        RequestBuilder requestBuilder = new RequestBuilder<ContentModel<PageContentBean<T>>>()
                .url(this.pageUrl)
                .method(Request.Method.POST)
                .type(type)
                .param("page", String.valueOf(this.page))
                .param("size", String.valueOf(this.pageSize))
                .listener(
                        new Response.Listener<ContentModel<PageContentBean<T>>>() {
                            @Override
                            public void onResponse(ContentModel<PageContentBean<T>> response) {
                                if (response != null) {
                                    if (response.getCode() == BaseModel.CODE_SUCCESS) {
                                        // page advances on every success, even an empty one: after
                                        // pages 0 and 1 load, page is 2.
                                        page++;
                                        // An empty or missing content list ends paging; any
                                        // non-empty page, even one shorter than pageSize, keeps
                                        // hasMore true.
                                        if (response.getData() == null ||
                                                response.getData().content == null ||
                                                response.getData().content.size() == 0) {
                                            hasMore = false;
                                        } else {
                                            hasMore = true;
                                        }
                                        if (dataListener != null) {
                                            // When data is null the ListModel stays empty, so the
                                            // listener still gets a list.
                                            ListModel listModel = new ListModel<>();
                                            if (response.getData() != null) {
                                                listModel.addList(response.getData().content);
                                            }
                                            dataListener.onDataReady(listModel, nextPage);
                                        }
                                    } else if (dataListener != null) {
                                        // A non-success code is passed on unchanged and leaves
                                        // page and hasMore as they were, so the next call asks for
                                        // the same page.
                                        dataListener.onError(response.getCode());
                                    }
                                } else if (dataListener != null) {
                                    dataListener.onError(BaseModel.CODE_RESPONSE_NULL);
                                }
                                isLoading = false;
                            }
                        })
                .errorListener(
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (dataListener != null) {
                                    dataListener.onError(BaseModel.CODE_VOLLEY_ERROR);
                                }
                                isLoading = false;
                            }
                        });
        // Extra parameters go in after page and size, so a "page" or "size" key from the builder
        // replaces those values.
        if (this.paramBuilder != null) {
            Map<String, String> params = paramBuilder.buildParams(nextPage);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    requestBuilder.param(entry.getKey(), entry.getValue());
                }
            }
        }
        requestBuilder.submit();
    }

    public interface PageListDataListener {

        void onDataReady(ListModel listModel, boolean append);

        void onError(int code);
    }
}
