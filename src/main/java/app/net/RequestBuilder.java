/*
 * Collects request settings through chained setters and turns them into a GsonRequest on the
 * application's Volley queue. build first applies the global AuthHook. It then picks the raw-body
 * constructor when body is set and the params one otherwise, and wraps the listener so a reply
 * with code 12 also triggers onAuthExpired. Finally it sets the tag and retry policy. execute
 * builds and enqueues in one step. globalHook is static, so one hook serves every builder.
 */
package app.net;

import android.net.Uri;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.alronor.base.application.BaseApplication;
import com.alronor.base.model.BaseModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class RequestBuilder<T extends BaseModel> {

    private static AuthHook globalHook;
    /**
     * GET by default. The method decides whether params travel in the URL or as form fields.
     */
    protected int method = Request.Method.GET;
    protected Map<String, String> params = new HashMap<>();
    protected Map<String, String> headers = new HashMap<>();
    protected Type type;
    protected byte[] body;
    private BodyTransformer transformer;
    protected Response.Listener<T> listener;
    protected Response.ErrorListener errorListener;
    private String url;
    private Object tag;
    private int timeoutMs;

    /**
     * Every method other than POST gets params appended as query parameters, so page=2 adds
     * ?page=2 to the URL. POST keeps the URL bare, and GsonRequest sends params as form fields.
     */
    protected String buildUrl() {
        if (method == Request.Method.POST) {
            return url;
        } else {
            Uri.Builder builder = Uri.parse(url).buildUpon();

            for (Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.toString();
        }
    }

    public void execute() {
        Request request = build();
        BaseApplication.getRequestQueue().add(request);
    }

    public RequestBuilder setMethod(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setType(Type type) {
        this.type = type;
        return this;
    }

    public RequestBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestBuilder setListener(Response.Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public RequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public Request<T> build() {
        if (globalHook != null) {
            // The hook's returned entries overwrite same-named params. Because build changes
            // params itself, a second build runs the hook on the merged map.
            params.putAll(globalHook.addAuthParams(params));
        }
        Request request = null;
        if (body != null) {
            // On this path the params map is not handed to GsonRequest, so params reach the server
            // only through the URL built for non-POST methods.
            request = new GsonRequest<T>(method, buildUrl(), body, transformer, headers, type, new Response.Listener<T>() {
                @Override
                public void onResponse(T response) {
                    // A listener must be set before build, because the wrapper calls it without a
                    // null check and before the auth hook.
                    listener.onResponse(response);
                    if (response != null && response.getCode() == 12 && globalHook != null) {
                        globalHook.onAuthExpired();
                    }
                }
            }, errorListener);
        } else {
            request = new GsonRequest<T>(method, buildUrl(), params, headers, type, new Response.Listener<T>() {
                @Override
                public void onResponse(T response) {
                    listener.onResponse(response);
                    if (response != null && response.getCode() == 12 && globalHook != null) {
                        globalHook.onAuthExpired();
                    }
                    // Only the params path logs the URL, the parameter names and the reply's code
                    // and message.
                    Log.e("RequestBuilder", "url:" + url);
                    // 只记录参数名, 参数值可能包含鉴权信息
                    Log.e("RequestBuilder", "params:" + params.keySet().toString());
                    Log.e("RequestBuilder", "response:" + (response == null ? "null" : response.getCode()+";"+response.getMessage()));
                }
            }, errorListener);
        }

        if (tag != null) {
            request.setTag(tag);
        }

        // Retries are 0 and the backoff multiplier is 1, so there is a single attempt with this
        // timeout. An unset or non-positive timeoutMs falls back to 10000 ms.
        if (timeoutMs > 0) {
            request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        }

        return request;
    }

    public static void setGlobalHook(AuthHook hook) {
        RequestBuilder.globalHook = hook;
    }

    /**
     * addAuthParams receives the live params map and returns entries to merge. onAuthExpired runs
     * after the listener whenever a reply has code 12.
     */
    public interface AuthHook {
        Map<String, String> addAuthParams(Map<String, String> params);

        void onAuthExpired();
    }

}
