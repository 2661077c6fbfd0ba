/*
 * Stand-in for the Alipay SDK's auth task (a sign-in service; no Alipay app is reached here). It
 * reads the signed auth string the way the SDK receives it and answers that the user did not
 * authorise: result code 6001 (cancelled) and no user id. A string without a signature is
 * refused with 4001. Only a test's own call to setAuthorized(userId) makes it answer authorised,
 * with code 9000, an auth code and that Alipay user id.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    private static volatile String authorizedUserId;

    /**
     * The activity is ignored here, while the SDK's AuthTask uses it to open the Alipay app or
     * page.
     */
    public AuthTask(Activity activity) {
    }

    /** For tests only: the Alipay user that authorises the next requests; null: nobody does. */
    public static void setAuthorized(String userId) {
        authorizedUserId = userId;
    }

    /** Blocks like the SDK's call (callers run it on a worker thread). */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> info = new HashMap<>();
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                info.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String userId = authorizedUserId;
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(info.get("sign")) || TextUtils.isEmpty(info.get("app_id"))) {
            result.put("resultStatus", "4001");
            result.put("memo", "参数错误");
            result.put("result", "");
        } else if (userId == null) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        } else {
            result.put("resultStatus", "9000");
            result.put("memo", "处理成功");
            result.put("result", "success=true&result_code=200&auth_code="
                    + UUID.randomUUID().toString().replace("-", "") + "&user_id=" + userId);
        }
        return result;
    }
}
