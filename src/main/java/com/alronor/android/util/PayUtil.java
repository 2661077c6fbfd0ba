/*
 * Binds an Alipay account in three chained asynchronous steps. bindAlipay posts an unsigned
 * parameter string to the server for a signature, callAlipaySdk runs the Alipay AuthTask with the
 * signed string on a new thread, and updateAlipayAccount posts the resulting user id back to the
 * server. Callers learn the outcome only through the success and errCall callbacks, and the SDK
 * result is moved to the main thread through mainHandler before it is checked. Three builders
 * produce "&"-joined key=value strings, and only buildBindStr is used inside this file.
 */
package com.alronor.android.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.Callback;
import com.alronor.android.R;
import com.alronor.android.StrCallback;
import com.alronor.android.auth.AuthResult;
import com.alronor.android.request.RequestCenter;
import com.alronor.base.config.GlobalConfig;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.StringModel;
import com.alronor.base.request.RequestBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayUtil {

    /**
     * Bound to the main looper so the auth result computed on the worker thread is parsed, and its
     * callbacks run, on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The fields are joined in the fixed order shown and are not URL-encoded. target_id takes the
     * current millisecond time, so two calls never return the same string.
     */
    public static final String buildBindStr() {
        List<String> infoList = new ArrayList<>();

        infoList.add("apiname=com.alipay.account.auth");
        infoList.add("method=alipay.open.auth.sdk.code.get");
        infoList.add("app_id=YOUR_APP_ID");   // APP_ID
        infoList.add("app_name=mc");
        infoList.add("biz_type=openservice");
        infoList.add("pid=YOUR_PARTNER_ID");   // PARNTER_ID 合作身份者ID
        infoList.add("product_id=APP_FAST_LOGIN");
        infoList.add("scope=kuaijie");
        infoList.add("target_id=" + System.currentTimeMillis());
        infoList.add("auth_type=AUTHACCOUNT");
        infoList.add("sign_type=RSA2");

        return TextUtils.join("&", infoList);
    }

    /**
     * The authorization code is appended as given, and the timestamp uses
     * TimeUtil.formatTimestamp's yyyy-MM-dd HH:mm:ss pattern in the default time zone. No sign
     * field is added here.
     */
    public static final String buildAuthStr(String authCode) {
        List<String> infoList = new ArrayList<>();

        infoList.add("app_id=YOUR_APP_ID");
        infoList.add("code=" + authCode);
        infoList.add("grant_type=authorization_code");
        infoList.add("method=alipay.system.oauth.token");
        infoList.add("version=1.0");
        infoList.add("timestamp=" + TimeUtil.formatTimestamp(System.currentTimeMillis()));
        infoList.add("charset=GBK");
        infoList.add("sign_type=RSA2");

        return TextUtils.join("&", infoList);
    }

    /**
     * Same shape as buildAuthStr except for the method, and the auth token is placed last.
     */
    public static final String buildUserInfoStr(String authToken) {
        List<String> infoList = new ArrayList<>();

        infoList.add("app_id=YOUR_APP_ID");
        infoList.add("method=alipay.user.info.share");
        infoList.add("version=1.0");
        infoList.add("timestamp=" + TimeUtil.formatTimestamp(System.currentTimeMillis()));
        infoList.add("charset=GBK");
        infoList.add("sign_type=RSA2");
        infoList.add("auth_token=" + authToken);

        return TextUtils.join("&", infoList);
    }

    /**
     * 绑定支付宝。
     * @param activity 当前Activity。
     * @param success 绑定成功的回调。
     * @param errCall 授权失败的回调。
     */
    public static void bindAlipay(final Activity activity, final Callback success, final StrCallback errCall) {
        // Any exception from building, encoding or submitting is swallowed here, so neither
        // callback fires in that case.
        try {
            // Built once and kept final because the listener appends the server's signature to
            // this exact string. Calling buildBindStr again would give a new target_id that no
            // longer matches the signature.
            final String bindStr = buildBindStr();
            new RequestBuilder<StringModel>()
                    .method(Request.Method.POST)
                    .url("https://api.pay-service.example/huotui/pay/channel1/p1/sign")
                    .param("content", URLEncoder.encode(bindStr, "utf-8"))
                    .type(new TypeToken<StringModel>(){}.getType())
                    .listener(new Response.Listener<StringModel>() {
                        @Override
                        public void onResponse(StringModel response) {
                            // Goes on only when the code is the success code and data holds a
                            // non-empty signature. Otherwise errCall gets the server message, or
                            // the network-error string when the response is null.
                            if (response != null && response.getCode() == BaseModel.CODE_SUCCESS && !TextUtils.isEmpty(response.getData())) {
                                try {
                                    // The result has the form "<bindStr>&sign=<URL-encoded
                                    // signature>". An exception thrown here is swallowed without
                                    // calling errCall.
                                    callAlipaySdk(activity, bindStr + "&" + "sign=" + URLEncoder.encode(response.getData(), "utf-8"), success, errCall);
                                }catch (Exception e) {
                                }
                            } else {
                                if (errCall != null) {
                                    errCall.call(response != null ? response.getMessage() : activity.getString(R.string.toast_network_error));
                                }
                            }
                        }
                    })
                    .errorListener(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (errCall != null) {
                                errCall.call(activity.getString(R.string.toast_network_error));
                            }
                        }
                    })
                    .submit();
        } catch (Exception e) {
        }
    }

    /**
     * authV2 is run on a freshly started thread because it blocks until the Alipay flow returns.
     * Its result map is then posted to mainHandler for checking.
     */
    private static void callAlipaySdk(final Activity activity, final String bindStr, final Callback success, final StrCallback errCall) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                final Map<String, String> result = authTask.authV2(bindStr, true);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AuthResult authResult = new AuthResult(result, true);
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表授权操作成功
                        if (TextUtils.equals(resultStatus, "9000") && !TextUtils.isEmpty(authResult.getUserId())) {
                            updateAlipayAccount(authResult.getUserId(), success, errCall);
                        } else {
                            if (errCall != null) {
                                errCall.call(activity.getString(R.string.toast_bind_failed));
                            }
                        }
                    }
                });
            }
        };
        // A new thread is created on each call and is never joined or cancelled, so it keeps the
        // Activity referenced until authV2 returns.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Sends the Alipay user id with an empty alipayName. Error strings come from the application
     * context because no Activity is passed in.
     */
    private static void updateAlipayAccount(String alipayUid, final Callback success, final StrCallback errCall) {
        new RequestBuilder<BaseModel>()
                .method(Request.Method.POST)
                .url("https://api.pay-service.example/huotui/pay/bind/channel1")
                .param("alipayUid", alipayUid)
                .param("alipayName", "")
                .type(new TypeToken<BaseModel>(){}.getType())
                .listener(new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        if (response != null && response.getCode() == BaseModel.CODE_SUCCESS) {
                            if (success != null) {
                                success.call();
                            }
                            // The profile request starts only after success has been called, so
                            // the callback runs before any refreshed profile data is available.
                            RequestCenter.requestProfile();
                        } else {
                            if (errCall != null) {
                                errCall.call(response != null ? response.getMessage() : GlobalConfig.getAppContext().getString(R.string.toast_network_error));
                            }
                        }
                    }
                })
                .errorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (errCall != null) {
                            errCall.call(GlobalConfig.getAppContext().getString(R.string.toast_network_error));
                        }
                    }
                })
                .submit();
    }
}
