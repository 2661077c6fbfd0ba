/*
 * Builds a request signature from a parameter map and a salt.
 */
package com.alronor.android.media;

import com.alronor.android.util.MD5Utils;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {

    /**
     * 参数签名：按参数名排序拼成 k=v&k=v，末尾加盐，取MD5
     */
    public static String sign(Map<String, String> params, String salt) throws IOException {
        StringBuilder builder = new StringBuilder();
        // TreeMap orders keys by case-sensitive string order, so {b=2, a=1} with salt s becomes
        // "a=1&b=2&s" before hashing.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append(salt);
        return MD5Utils.md5Digest(builder.toString());
    }
}
