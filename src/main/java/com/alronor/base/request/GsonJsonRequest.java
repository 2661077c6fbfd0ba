/*
 * Volley request that sends a JSON string body and uses Gson to parse the response into the type
 * given at construction. One constructor turns a string map into a flat JSON object; the other
 * takes a ready JSON string. Both add the stored cookie in getHeaders and save any Set-Cookie from
 * the response before parsing, through CookieStorage.
 */
package com.alronor.base.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.alronor.base.model.BaseModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonJsonRequest<T extends BaseModel> extends JsonRequest<T> {
    /**
     * One Gson instance is shared by every request of this class; Gson is thread-safe, and parsing
     * runs on Volley's worker threads.
     */
    private static final Gson GSON = new Gson();
    private Type responseType;
    private Response.Listener<T> listener;
    private Map<String, String> headers;
    private Map<String, String> params;

    public GsonJsonRequest(int method, String url, Map<String, String> params, Map<String, String> headers,
                    Type responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // buildRequestBody is static because it runs inside the super() call, before any field is
        // set.
        super(method, url, buildRequestBody(params), listener, errorListener);
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        this.responseType = responseType;
    }

    public GsonJsonRequest(int method, String url, String jsonBody, Map<String, String> headers, Type responseType,
                    Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // params stays null on this path, so getParams returns null.
        super(method, url, jsonBody, listener, errorListener);
        this.headers = headers;
        this.listener = listener;
        this.responseType = responseType;
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A caller's map is used when given, so the Cookie entry is written into that map itself.
        Map<String, String> headers = this.headers != null ? this.headers : super.getHeaders();
        if (headers == null) {
            headers = new HashMap<>();
        }
        CookieStorage.loadAndAddCookie(headers);
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Cookies are stored before parsing, so they are kept even when the body fails to
            // parse. Any Throwable from either step becomes a ParseError with the cause attached,
            // which Volley passes to the error listener.
            CookieStorage.checkAndSaveCookie(response.headers);
            return Response.success(parseResponse(response), parseCache(response));
        } catch (Throwable e) {
            ParseError error = new ParseError(response);
            error.initCause(e);
            return Response.error(error);
        }
    }

    protected T parseResponse(NetworkResponse response) throws IOException {
        // The charset comes from the Content-Type header; Volley's parseCharset falls back to
        // ISO-8859-1 when none is given.
        String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        return GSON.fromJson(jsonString, this.responseType);
    }

    @Override
    protected void deliverResponse(T t) {
        if (this.listener != null) {
            this.listener.onResponse(t);
        }
    }

    protected Cache.Entry parseCache(NetworkResponse response) {
        // A cache entry is made only for GET requests with caching on; a null entry keeps the
        // response out of Volley's cache.
        if (response != null && shouldCache()) {
            if (getMethod() == Method.GET) {
                return HttpHeaderParser.parseCacheHeaders(response);
            }
        }
        return null;
    }

    private static String buildRequestBody(Map<String, String> params) {
        JSONObject jsonObject = new JSONObject();
        // Null params give "{}"; an entry that JSONObject rejects is logged and skipped instead of
        // failing the request.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject.toString();
    }
}
