/*
 * Sets up process-wide state at startup: it records the singleton, opens a local server socket in
 * the main process only, and installs one auth hook that two different request builders share, so
 * their requests carry login, device and signature parameters. It then starts the Weibo,
 * analytics, push, ad and sharing libraries, tagging analytics and push with the user id only when
 * a login already exists at launch. Last, it registers the progress-reporting Glide components by
 * hand. The first-launch and device-upload flags are plain per-process fields that start over each
 * time the process starts.
 */
package com.alronor.android;

import android.net.LocalServerSocket;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.alronor.android.ads.AdSdkInitializer;
import com.alronor.android.api.ApiService;
import com.alronor.android.media.AppInfoUtils;
import com.alronor.android.media.ProcessUtils;
import com.alronor.android.media.SignUtils;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.prefs.WeiboConfig;
import com.alronor.android.router.Navigator;
import com.alronor.android.share.ShareHelper;
import com.alronor.android.util.DeviceUtil;
import com.alronor.base.application.BaseApplication;
import com.alronor.base.event.FinishEvent;
import com.bumptech.glide.Glide;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import lib.device.info.core.DeviceInfo;
import app.net.RequestBuilder;

/**
 * 应用 Application
 */

public class AlronorApplication extends BaseApplication {

    /**
     * True in every new process until setFirstLaunch changes it; nothing here persists it.
     */
    private boolean firstLaunch = true;
    /**
     * Assigned at the start of onCreate, so get() returns null before the Application has been
     * created.
     */
    private static AlronorApplication instance;
    private LocalServerSocket serverSocket;
    private boolean deviceDataUploaded = false;

    private void checkMultiApp() {
        // A secondary process, whose name differs from the package name, skips the socket
        // entirely.
        if (TextUtils.equals(getPackageName(), ProcessUtils.getProcessName(this))) {
            // new instance must be strong referenced meaning stored in a class variable
            try {
                serverSocket = new LocalServerSocket("");
            } catch (IOException e) {
                // A bind failure is rethrown unchecked, so onCreate stops here instead of
                // continuing with the rest of startup.
                throw new RuntimeException(e);
            }
        }
    }

    public static AlronorApplication get() {
        return instance;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        checkMultiApp();

        // Builds parameters in a fixed order: login fields, then device fields, then the caller's
        // params, which override keys of the same name. The finished map is signed last, so the
        // signature covers everything put before it.
        final RequestBuilder.AuthHook authHook = new RequestBuilder.AuthHook() {

            @Override
            public Map<String, String> addAuthParams(Map<String, String> params) {
                Map<String, String> authParams = new HashMap<>();
                String salt = "";
                // When logged in, the stored salt is used. When logged out, a "salt" entry is
                // taken out of the caller's own map so it is not sent. For example, {salt=s,
                // page=1} leaves the caller with {page=1} and the map is signed with s.
                if (AppPreferences.isLoggedIn()) {
                    authParams.put("token", AppPreferences.getUserProfile().token);
                    authParams.put("uid", String.valueOf(AppPreferences.getUserProfile().user.id));
                    salt = AppPreferences.getSalt();
                } else {
                    if (params != null && params.containsKey("salt")) {
                        salt = params.get("salt");
                        params.remove("salt");
                    }
                }
                authParams.put("", AppInfoUtils.getClientInfo(getApplicationContext()));
                authParams.put("", "" + System.currentTimeMillis());
                authParams.put("", "Android");
                authParams.put("", AppInfoUtils.getClientExtra(getApplicationContext()));
                authParams.put("", "android" + DeviceInfo.getOsVersion());
                authParams.put("pinfo", DeviceInfo.getPinfo());
                authParams.put("serial", DeviceInfo.getSerial());
                authParams.put("androidid", DeviceInfo.getAndroidId(getApplicationContext()));
                authParams.put("guid", DeviceUtil.getUniqueId(getApplicationContext()));
                // Null params add nothing, and a logged-out request then goes unsigned because no
                // salt was found.
                if (params != null) {
                    authParams.putAll(params);
                }

                // With no salt the map is returned unsigned; an exception thrown by sign is
                // swallowed and gives the same unsigned result.
                if (!TextUtils.isEmpty(salt)) {
                    try {
                        String signature = SignUtils.sign(authParams, salt);
                        authParams.put("", signature);
                    } catch (Exception e) {
                        // No need to handle it.
                    }
                }
                return authParams;
            }

            @Override
            public void onAuthExpired() {
                // Broadcasts a finish event, then clears the stored login, then navigates. The
                // second builder's onTokenInvalid also ends up here.
                EventBus.getDefault().post(
                        new FinishEvent("TERMINATE"));
                AppPreferences.logout();
                Navigator.openUri(AlronorApplication.this, "");
            }
        };
        RequestBuilder.setGlobalHook(authHook);
        // 另一套请求构建器（任务列表等）也带上同样的鉴权参数
        com.alronor.base.request.RequestBuilder.setParamGenerator(
                new com.alronor.base.request.RequestBuilder.RequestIntercepter() {
                    @Override
                    public Map<String, String> generateParams() {
                        // Always passes a new empty map, which never holds a salt entry, so this
                        // builder's requests are signed only while logged in.
                        return authHook.addAuthParams(new HashMap<String, String>());
                    }

                    @Override
                    public void onTokenInvalid() {
                        authHook.onAuthExpired();
                    }
                });

        WbSdk.install(
                this,
                new AuthInfo(this,
                        WeiboConfig.appKey, WeiboConfig.redirectUrl, WeiboConfig.scope));

        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        // Only a login stored before startup is reported; a later sign-in is not tagged here.
        if (AppPreferences.isLoggedIn()) {
            MobclickAgent.onProfileSignIn("WEIXIN", String.valueOf(AppPreferences.getUserProfile().user.id));
        }

        JPushInterface.init(this);
        if (AppPreferences.isLoggedIn()) {
            JPushInterface.setAlias(this, 1, String.valueOf(AppPreferences.getUserProfile().user.id));
        }

        AdSdkInitializer.init(this);

        ShareHelper.getInstance().fetchWeixinKey();

        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;

        // Glide 只从注解处理器生成的类里找 AppGlideModule，这里直接注册，大图加载才有进度
        Glide glide = Glide.get(this);
        new MyAppGlideModule().registerComponents(this, glide, glide.getRegistry());
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    /**
     * 尝试上传设备数据。每个进程只上传一次，上传失败也认为是上传了。
     */
    public void tryUploadDeviceData() {
        // The flag is set even if the call fails, so any later call in the same process does
        // nothing.
        if (!deviceDataUploaded) {
            ApiService.saveDeviceInfo();
            deviceDataUploaded = true;
        }
    }
}
