/*
 * Keeps one session cookie string both in memory and in SharedPreferences. GsonRequest calls
 * mergeSetCookie on each response to fold in its Set-Cookie pairs. It calls attachCookie on each
 * request to send the stored string back. getCookie loads the string lazily, and saveCookie
 * updates both copies.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 使用本工具类来管理cookie, 保持会话一致性
 */
public class CookieUtils {

	/**
	 * In-memory copy of the stored cookie. While it is empty, each getCookie call reads
	 * preferences again.
	 */
	private static String cachedCookie;

	/**
	 * Splits on ";" and then on "=", keeping only pieces with exactly two parts, trimmed. For
	 * "a=1; b=2; flag" it returns {a=1, b=2}, and "t=x=y" is dropped. Null or empty input yields
	 * an empty map, and a repeated key keeps its last value.
	 */
	public static Map<String, String> parseCookies(String cookie) {
		Map<String, String> map = new HashMap<String, String>();
		if (!TextUtils.isEmpty(cookie)) {
			String[] pairStr = cookie.split(";");
			String[] values;
			// parse cookies
			if (pairStr != null) {
				for (String pair : pairStr) {
					values = pair.split("=");
					if (values != null && values.length == 2) {
						map.put(values[0].trim(), values[1].trim());
					}
				}
			}
		}
		return map;
	}

	public static void mergeSetCookie(Map<String, String> headers) {
		if (headers != null && headers.containsKey("Set-Cookie")) {
			String setCookieString = headers.get("Set-Cookie");
			if (!TextUtils.isEmpty(setCookieString)) {
				Map<String, String> currentCookies = parseCookies(setCookieString);
				Map<String, String> oldCookies = parseCookies(getCookie());

				// A key present in both maps ends with the Set-Cookie value.
				for (Entry<String, String> entry : currentCookies.entrySet()) {
					if (oldCookies.containsKey(entry.getKey())) {
						oldCookies.remove(entry.getKey());
					}
					oldCookies.put(entry.getKey(), entry.getValue());
				}

				// Rejoined as "k=v;k=v" in HashMap iteration order, so the original key order is
				// not kept.
				saveCookie(joinCookies(oldCookies));
			}
		}

	}

	public static void attachCookie(Map<String, String> headers) {
		if (headers == null) {
			return;
		}
		String cookie = getCookie();
		if (TextUtils.isEmpty(cookie)) {
			return;
		}

		StringBuilder sb = new StringBuilder();
		// The stored cookie goes first, and any Cookie value already in the map follows after ";".
		sb.append(cookie);
		if (headers.containsKey("Cookie")) {
			sb.append(";");
			sb.append(headers.get("Cookie"));
		}

		headers.put("Cookie", sb.toString());
	}

	private static String joinCookies(Map<String, String> map) {
		List<String> list = new ArrayList<String>();
		for (Entry<String, String> entry : map.entrySet()) {
			list.add(entry.getKey() + "=" + entry.getValue());
		}
		return TextUtils.join(";", list);
	}

	private static void saveCookie(String cookie) {
		Context context = AppContextHolder.getAppContext();
		SharedPreferences pref = context.getSharedPreferences("pref_cookie", Context.MODE_PRIVATE);
		// apply() writes asynchronously, and setting cachedCookie lets getCookie return the new
		// value without a preferences read.
		pref.edit().putString("key_cookie", cookie).apply();
		cachedCookie = cookie;
	}

	public static String getCookie() {
		if (TextUtils.isEmpty(cachedCookie)) {
			// AppContextHolder must already hold a Context here.
			Context context = AppContextHolder.getAppContext();
			SharedPreferences pref = context.getSharedPreferences("pref_cookie", Context.MODE_PRIVATE);
			cachedCookie = pref.getString("key_cookie", "");
		}
		return cachedCookie;
	}
}
