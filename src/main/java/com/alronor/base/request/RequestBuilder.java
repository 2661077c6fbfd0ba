/*
 * Fluent builder that collects method, URL, parameters, headers, an optional raw body with
 * encoder, and listeners, then in submit creates a GsonRequest and adds it to the app-wide queue.
 * A static RequestIntercepter, shared by every builder, supplies parameters merged into each
 * submit and is told when a response carries code 1001. Parameters go into the query string for
 * any method but POST.
 */
package com.alronor.base.request;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.alronor.base.application.BaseApplication;
import com.alronor.base.model.BaseModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于构建Request
 *
 * @param <T> 服务器端返回的Model类型
 */
public class RequestBuilder<T extends BaseModel> {

    /**
     * Set through setParamGenerator; generateParams is called on each submit and must return a
     * non-null map, since putAll throws on null.
     */
    public interface RequestIntercepter {
        Map<String, String> generateParams();

        void onTokenInvalid();
    }

    /**
     * GET unless method() is called; PageListData switches to POST.
     */
    protected int method = Request.Method.GET;

    private String url;

    protected Type responseType;

    /**
     * A HashMap, so a repeated key keeps only its last value and iteration order is unspecified.
     */
    protected Map<String, String> params = new HashMap<>();

    protected Map<String, String> headers = new HashMap<>();

    protected byte[] requestBody;

    protected Response.Listener<T> listener;

    protected Response.ErrorListener errorListener;

    private static RequestIntercepter intercepter;

    private RequestEncoder encoder;

    public RequestBuilder() {
    }

    public RequestBuilder method(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder type(Type type) {
        this.responseType = type;
        return this;
    }

    public RequestBuilder body(byte[] body) {
        this.requestBody = body;
        return this;
    }

    public RequestBuilder param(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    public RequestBuilder header(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

    public RequestBuilder listener(Response.Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder errorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public RequestBuilder encoder(RequestEncoder encoder) {
        this.encoder = encoder;
        return this;
    }

    /**
     * 执行请求
     */
    public void submit() {
        // Interceptor params go in last, so they replace caller values under the same key.
        if (intercepter != null) {
            Map<String, String> intercepterParam = intercepter.generateParams();
            params.putAll(intercepterParam);
        }
        GsonRequest request;
        // A non-null body selects the byte-body GsonRequest, the only one given the encoder;
        // params then reach the server only through the URL from buildUrl. Without a body, params
        // go into the form body or query string and no encoder is used.
        if (this.requestBody != null) {
            request = new GsonRequest<>(
                    this.method,
                    buildUrl(),
                    this.requestBody,
                    this.encoder,
                    this.headers,
                    this.responseType,
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            // listener runs first, then the interceptor on code 1001; listener
                            // must be set, as it is called without a null check.
                            listener.onResponse(response);
                            if (response != null && response.getCode() == 1001 && intercepter != null) {
                                intercepter.onTokenInvalid();
                            }
                        }
                    },
                    this.errorListener);
        } else {
            request = new GsonRequest<>(
                    this.method,
                    buildUrl(),
                    this.params,
                    this.headers,
                    this.responseType,
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            listener.onResponse(response);
                            if (response != null && response.getCode() == 1001 && intercepter != null) {
                                intercepter.onTokenInvalid();
                            }
                        }
                    },
                    this.errorListener);
        }

        BaseApplication.getRequestQueue().add(request);
    }

    /**
     * 拼接上query参数
     *
     * @return url
     */
    protected String buildUrl() {
        // POST keeps the URL as given. Other methods append each param as a query parameter: a URL
        // ending in /list with page=0 becomes /list?page=0.
        if (this.method == Request.Method.POST) {
            return this.url;
        }
        Uri.Builder builder = Uri.parse(this.url).buildUpon();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.toString();
    }

    public static void setParamGenerator(RequestIntercepter intercepter) {
        // Static, so the last interceptor set applies to every builder submitted after it; passing
        // null turns it off.
        RequestBuilder.intercepter = intercepter;
    }
}
