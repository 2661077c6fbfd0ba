/*
 * Loads pages of feed items for a PagedLoader, keeping a per-feed cursor named pageKey in
 * PageKeyCache under cacheKey. Each load posts the caller's params plus the stored pageKey. On
 * success it hands the items to the callback as a ListModel and stores the pageKey from the reply
 * for the next call. The inherited loading flag allows only one request in flight: a second load
 * while one is running reports CODE_LOADING instead of sending.
 */
package com.alronor.android.api;

import android.text.TextUtils;

import app.net.PagedLoader;
import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.cache.PageKeyCache;
import com.alronor.android.model.PageContentBean;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.ListModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class UgcFeedRequest extends PagedLoader<UgcFeedBean> {
    /**
     * The key into PageKeyCache. Loaders built with the same key read and overwrite the same
     * cursor.
     */
    private String cacheKey;

    public UgcFeedRequest(String url,
                          Type type,
                          ParamsProvider paramsProvider,
                          PageCallback callback,
                          String cacheKey) {
        super(url, type, paramsProvider, callback);
        this.cacheKey = cacheKey;
    }

    @Override
    protected void load(final boolean isRefresh) {
        // A call made while loading is true fails at once with CODE_LOADING and leaves the running
        // request alone.
        if (loading) {
            if (callback != null) {
                callback.onError(BaseModel.CODE_LOADING);
            }
            return;
        }
        // The flag is set before the request is built and cleared at the end of both listeners, so
        // each reply path releases it for the next load.
        loading = true;
        RequestBuilder<ContentModel<PageContentBean<UgcFeedBean>>> request = new RequestBuilder<>();
        request.setUrl(url);
        request.setMethod(Request.Method.POST);
        request.setType(type);
        request.setListener(new Response.Listener<ContentModel<PageContentBean<UgcFeedBean>>>() {
            @Override
            public void onResponse(ContentModel<PageContentBean<UgcFeedBean>> response) {
                if (response != null) {
                    if (response.getCode() == BaseModel.CODE_SUCCESS) {
                        // hasMore is true only when the page had at least one item. A page of 0
                        // items, a null content list or a null body sets it false.
                        if (response.getData() != null &&
                                response.getData().content != null &&
                                response.getData().content.size() != 0) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        if (callback != null) {
                            // With a null body, null is passed to ListModel.addList. The reqId
                            // from the reply is copied into the ListModel for the caller.
                            List<UgcFeedBean> data = response.getData() != null ? response.getData().content : null;
                            ListModel<UgcFeedBean> listModel = new ListModel<UgcFeedBean>();
                            listModel.setReqId(response.getReqId());
                            listModel.addList(data);
                            callback.onSuccess(listModel, isRefresh);
                        }
                        // The new pageKey is stored even when the list is empty or the key is
                        // null, so the next load sends exactly what the server last returned.
                        if (response.getData() != null) {
                            PageKeyCache.getInstance()
                                    .updatePageKey(cacheKey, response.getData().pageKey);
                        }
                    } else {
                        callback.onError(response.getCode());
                    }
                } else {
                    callback.onError(BaseModel.CODE_RESPONSE_NULL);
                }
                loading = false;
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onError(BaseModel.CODE_VOLLEY_ERROR);
                loading = false;
            }
        });
        // Caller params are added first, and the provider can return different ones for a refresh
        // than for a load-more via isRefresh.
        if (paramsProvider != null) {
            Map<String, String> params = paramsProvider.getParams(isRefresh);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    request.addParam(entry.getKey(), entry.getValue());
                }
            }
        }
        // pageKey is always sent, as an empty string when nothing is stored. isRefresh does not
        // clear the stored key in this method.
        String pageKey = PageKeyCache.getInstance().getPageKey(this.cacheKey);
        if (!TextUtils.isEmpty(pageKey)) {
            request.addParam("pageKey", pageKey);
        } else {
            request.addParam("pageKey", "");
        }
        // The callback is set as the request's tag, tying the request to that caller.
        request.setTag(callback);
        request.execute();
    }
}
