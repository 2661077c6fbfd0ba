/*
 * Volley request that sends either form params or a raw byte body, and reads the reply with Gson
 * into the given type. A BodyTransformer, when present, encodes the outgoing raw body and decodes
 * the response bytes before the JSON is parsed. Cookies pass through CookieUtils: getHeaders
 * attaches the stored cookie, and parseNetworkResponse merges Set-Cookie before decoding.
 */
package app.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.alronor.base.model.BaseModel;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T extends BaseModel> extends Request<T> {

	private static final Gson gson = new Gson();
	private Response.Listener<T> listener;
	private Map<String, String> params;
	private Map<String, String> headers;
	private Type type;
	private byte[] body;
	private BodyTransformer transformer;

	/**
	 * Raw-body constructor. params stays null, and getBody sends body, passed through transformer
	 * if one is given.
	 */
	public GsonRequest(int method, String url, byte[] body, BodyTransformer transformer,
					   Map<String, String> headers, Type type, Response.Listener<T> listener,
					   Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.body = body;
		this.transformer = transformer;
		this.headers = headers;
		this.listener = listener;
		this.type = type;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		if (body != null) {
			return transformer == null ? body : transformer.encode(body);
		}
		// With no raw body, Volley's default form-encodes getParams.
		return super.getBody();
	}

	protected T decodeBody(NetworkResponse response) throws UnsupportedEncodingException {
		byte[] body = response.data;
		if (transformer != null) {
			body = transformer.decode(body);
		}
		// The charset comes from Content-Type, and Volley falls back to ISO-8859-1 when none is
		// given.
		String jsonStr = new String(body, HttpHeaderParser.parseCharset(response.headers));
		return gson.fromJson(jsonStr, type);
	}

	/**
	 * Params constructor. body and transformer stay null, so getBody defers to Volley and the
	 * response bytes are read unchanged.
	 */
	public GsonRequest(int method, String url, Map<String, String> params,
					   Map<String, String> headers, Type type, Response.Listener<T> listener,
					   Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.params = params;
		this.headers = headers;
		this.listener = listener;
		this.type = type;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> map = headers;
		if (map == null) {
			map = super.getHeaders();
		}
		if (map == null) {
			map = new HashMap<String, String>();
		}
		// The map is changed in place, so a headers map supplied by the caller gains the Cookie
		// entry.
		CookieUtils.attachCookie(map);
		return map;
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Cookies merge before decoding, so they are saved even when the body fails to parse.
			CookieUtils.mergeSetCookie(response.headers);
			return Response.success(decodeBody(response), parseCacheEntry(response));
		} catch (Throwable e) {
			ParseError error = new ParseError(response);
			error.initCause(e);
			return Response.error(error);
		}
	}

	protected Cache.Entry parseCacheEntry(NetworkResponse response) {
		// Only cacheable GET requests get a cache entry. A null entry keeps Volley from storing
		// the response.
		return (response != null && shouldCache() && getMethod() == Method.GET) ? HttpHeaderParser.parseCacheHeaders(response) : null;
	}

	@Override
	protected void deliverResponse(T response) {
		if (listener != null) {
			listener.onResponse(response);
		}
	}
}
