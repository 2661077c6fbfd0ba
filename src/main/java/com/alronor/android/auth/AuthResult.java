/*
 * Turns the map returned by an auth call into a status code and the value of user_id from the
 * result string. Both stay null when the map is null, and userId also stays null when the result
 * string is empty or has no user_id pair.
 */
package com.alronor.android.auth;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus 为状态码，result 为 "key=value&key=value" 形式的授权信息
 */
public class AuthResult {

    private String resultStatus;

    private String userId;

    /**
     * @param rawResult      AuthTask.authV2 的返回
     * @param removeBrackets 是否去掉值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Every &-separated pair is scanned, so a repeated user_id keeps the last one. Example:
        // a=1&user_id="42" with removeBrackets true gives 42, and with it false gives "42".
        for (String pair : result.split("&")) {
            if (pair.startsWith("user_id=")) {
                userId = pair.substring("user_id=".length());
                if (removeBrackets && userId.length() >= 2 && userId.startsWith("\"") && userId.endsWith("\"")) {
                    userId = userId.substring(1, userId.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getUserId() {
        return userId;
    }
}
