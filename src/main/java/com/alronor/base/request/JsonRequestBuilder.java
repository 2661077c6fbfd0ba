/*
 * Builder variant that sends a JSON body instead of form parameters, reusing the parent's fields
 * and buildUrl.
 */
package com.alronor.base.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alronor.base.application.BaseApplication;
import com.alronor.base.model.BaseModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RequestBuilder使用与常规的键值请求，可以传递单个对象参数；如果要提交原生的Json字符串到服务端，可以使用JsonRequestBuilder来构建请求
 *
 * @param <T>
 */
public class JsonRequestBuilder<T extends BaseModel> extends RequestBuilder<T> {

    /**
     * Holds the raw JSON body; each of the three setters overwrites it, and null or empty input
     * keeps the earlier value.
     */
    private String jsonString;

    /**
     * 如果要用Json的方式请求服务端，即传入的请求参数可能是JSON数组，或者嵌套复杂参数的对象，则可以使用此方法
     *
     * @param jsonRequestBody JSON形式的请求
     * @return Builder
     */
    public JsonRequestBuilder jsonRequestBody(JSONObject jsonRequestBody) {
        if (jsonRequestBody != null) {
            this.jsonString = jsonRequestBody.toString();
        }
        return this;
    }

    /**
     * 如果要用Json的方式请求服务端，即传入的请求参数可能是JSON数组，或者嵌套复杂参数的对象，则可以使用此方法
     *
     * @param jsonRequestBody JSON形式的请求
     * @return Builder
     */
    public JsonRequestBuilder jsonRequestBody(JSONArray jsonRequestBody) {
        if (jsonRequestBody != null) {
            this.jsonString = jsonRequestBody.toString();
        }
        return this;
    }

    public JsonRequestBuilder jsonString(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            this.jsonString = jsonString;
        }
        return this;
    }

    @Override
    public void submit() {
        GsonJsonRequest request;
        // A non-empty jsonString is sent as is; otherwise params become a flat JSON object. For a
        // method other than POST, buildUrl also puts params in the query string. Unlike the
        // parent's submit, this one adds no interceptor params and makes no token check.
        if (!TextUtils.isEmpty(jsonString)) {
            request = new GsonJsonRequest<T>(
                    this.method,
                    buildUrl(),
                    jsonString,
                    this.headers,
                    this.responseType,
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            // listener must be set before the reply arrives, as this wrapper calls
                            // it without a null check.
                            listener.onResponse(response);
                        }
                    },
                    this.errorListener);
        } else {
            request = new GsonJsonRequest<>(
                    this.method,
                    buildUrl(),
                    this.params,
                    this.headers,
                    this.responseType,
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            listener.onResponse(response);
                        }
                    },
                    this.errorListener);
        }
        // Adding to the shared queue starts the request; the result returns through listener or
        // errorListener.
        BaseApplication.getRequestQueue().add(request);
    }
}
