/*
 * Volley request that sends either a raw byte body or form parameters and parses the response into
 * the given type with Gson. A RequestEncoder given with the byte body transforms the body on the
 * way out and the response bytes on the way in, before charset decoding. Cookies pass through
 * CookieStorage in getHeaders and before parsing.
 */
package com.alronor.base.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.alronor.base.model.BaseModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T extends BaseModel> extends Request<T> {
    private static final Gson GSON = new Gson();
    private Type responseType;
    private Response.Listener<T> listener;
    private Map<String, String> headers;
    private Map<String, String> params;
    private byte[] requestBody;
    private RequestEncoder encoder;

    public GsonRequest(int method, String url, byte[] requestBody, RequestEncoder encoder, Map<String, String> headers, Type responseType,
                Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Only this constructor sets encoder, so encoding and decoding happen only for byte-body
        // requests.
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.encoder = encoder;
        this.headers = headers;
        this.listener = listener;
        this.responseType = responseType;
    }

    public GsonRequest(int method, String url, Map<String, String> params, Map<String, String> headers, Type responseType,
                Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        this.responseType = responseType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Without a raw body, Volley's default getBody form-encodes getParams and returns null
        // when params are null or empty.
        if (this.requestBody != null) {
            if (encoder != null) {
                return encoder.encode(this.requestBody);
            }
            return this.requestBody;
        }
        return super.getBody();
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A supplied headers map receives the Cookie entry directly; RequestBuilder passes its own
        // HashMap here.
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
            // Cookies are saved before parsing, so a body that fails to decode or parse still
            // updates them; each Throwable becomes a ParseError carrying its cause.
            CookieStorage.checkAndSaveCookie(response.headers);
            return Response.success(parseResponse(response), parseCache(response));
        } catch (Throwable e) {
            ParseError error = new ParseError(response);
            error.initCause(e);
            return Response.error(error);
        }
    }

    protected T parseResponse(NetworkResponse response) throws IOException {
        byte[] data = response.data;
        // Decoding comes first because the encoder works on raw bytes; only then are the bytes
        // read as text in the header's charset.
        if (encoder != null) {
            data = encoder.decode(data);
        }
        String jsonString = new String(data, HttpHeaderParser.parseCharset(response.headers));
        return GSON.fromJson(jsonString, this.responseType);
    }

    @Override
    protected void deliverResponse(T t) {
        // Volley delivers this on the main thread by default; a null listener drops the result.
        if (this.listener != null) {
            this.listener.onResponse(t);
        }
    }

    protected Cache.Entry parseCache(NetworkResponse response) {
        // Only GET responses with caching on get a cache entry; other methods return null.
        if (response != null && shouldCache()) {
            if (getMethod() == Method.GET) {
                return HttpHeaderParser.parseCacheHeaders(response);
            }
        }
        return null;
    }
}
