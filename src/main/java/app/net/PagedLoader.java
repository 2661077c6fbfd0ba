/*
 * Loads a list one page at a time by POSTing page and size to url. Each
 * ContentModel<PageContentBean<T>> reply becomes a ListModel handed to the PageCallback. page
 * advances on every successful reply, hasMore turns false on an empty page, and loading refuses a
 * second request until the first answers. refresh and restart both return to page 0 and differ
 * only in the firstPage flag given to the ParamsProvider and callback. loadMore keeps the current
 * page.
 */
package app.net;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alronor.android.model.PageContentBean;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.ListModel;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Map.Entry;

public class PagedLoader<T> {

    protected PageCallback callback;
    protected ParamsProvider paramsProvider;
    protected String url;
    protected Type type;
    /**
     * Page number sent with the next request. 0 is the first page.
     */
    protected int page = 0;
    protected int pageSize = 10;
    /**
     * load never reads this flag, so callers check hasMore() before calling loadMore.
     */
    protected boolean hasMore = true;
    protected boolean loading = false;

    public PagedLoader(String url, Type type, ParamsProvider paramsProvider, PageCallback callback) {
        this.url = url;
        this.type = type;
        this.paramsProvider = paramsProvider;
        this.callback = callback;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Starts again at page 0 and reloads with firstPage true, which the params provider and the
     * callback both receive.
     */
    public void refresh() {
        page = 0;
        pageSize = 10;
        load(true);
    }

    public void restart() {
        page = 0;
        pageSize = 10;
        load(false);
    }

    public void loadMore() {
        load(false);
    }

    /**
     * Sets the page used by the next load. For example, setPage(3) followed by loadMore sends
     * page=3.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public interface PageCallback {

        void onSuccess(ListModel model, boolean firstPage);

        void onError(int code);

    }

    public interface ParamsProvider {

        Map<String, String> getParams(boolean refresh);
    }

    protected void load(final boolean firstPage) {
        // A call made while a request is outstanding is refused with CODE_LOADING, and no request
        // goes out.
        if (loading) {
            if (callback != null) {
                callback.onError(BaseModel.CODE_LOADING);
            }
            return;
        }
        loading = true;
        // type must describe ContentModel<PageContentBean<T>>, since the response is read as that
        // shape.
        RequestBuilder<ContentModel<PageContentBean<T>>> requestBuilder = new RequestBuilder<>();
        requestBuilder.setUrl(url).setMethod(Request.Method.POST).setType(type);
        requestBuilder.addParam("page", String.valueOf(page));
        requestBuilder.addParam("size", String.valueOf(pageSize));

        requestBuilder.setListener(new Response.Listener<ContentModel<PageContentBean<T>>>() {
            @Override
            public void onResponse(ContentModel<PageContentBean<T>> response) {
                if (response != null) {
                    if (response.getCode()==BaseModel.CODE_SUCCESS) {
                        // 不管返回数据的多少,只要返回正确就将页码加一
                        page++;
                        // Example: after a refresh whose reply holds items, page is 1 and hasMore
                        // is true, so the next loadMore sends page=1.
                        if (response.getData()==null || response.getData().content == null || response.getData().content.size()==0) {
                            // 返回的数据为空,说明没有更多数据了,这时候将 hasMore置为false
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        if (callback != null) {
                            // Built for every success, empty pages included, carrying the reply's
                            // reqId.
                            ListModel<T> dest = new ListModel<T>();
                            dest.setReqId(response.getReqId());
                            if (response.getData() != null) {
                                dest.addList(response.getData().content);
                            }

                            callback.onSuccess(dest, firstPage);
                        }
                    } else {
                        callback.onError(response.getCode());
                    }
                } else {
                    callback.onError(BaseModel.CODE_RESPONSE_NULL);
                }
                // loading clears only after the callback returns, so a load started inside
                // onSuccess or onError is refused with CODE_LOADING.
                loading = false;
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and parse failures map to CODE_VOLLEY_ERROR. page and hasMore stay
                // unchanged, so calling loadMore again requests the same page.
                callback.onError(BaseModel.CODE_VOLLEY_ERROR);
                loading = false;
            }
        });
        request = requestBuilder;
        // Provider params are added after page and size, so a provider returning "page" or "size"
        // overrides them.
        if (paramsProvider != null) {
            Map<String, String> params = paramsProvider.getParams(firstPage);
            if (params != null) {
                for (Entry<String, String> entry : params.entrySet()) {
                    requestBuilder.addParam(entry.getKey(), entry.getValue());
                }
            }
        }
        requestBuilder.setTag(callback);
        requestBuilder.execute();
    }

    private RequestBuilder request;
}
