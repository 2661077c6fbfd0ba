/*
 * Sets up the app process once at startup. It keeps a static handle to itself and installs a
 * generator of common request parameters that stamps login, version, time, signature and device
 * fields. It starts a single-shot location fetch whose results are stored and posted on EventBus,
 * initialises the Weibo, face and Umeng SDKs, and reports an already logged-in user. Login state
 * is read from UserConfig on every call, so once onTokenInvalid clears it, later parameters go out
 * without token or uid.
 */
package com.alronor.android;

import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.alronor.android.config.Const;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.config.UserConfig;
import com.alronor.android.liveness.Config;
import com.alronor.android.navigate.Nav;
import com.alronor.android.util.AppUtil;
import com.alronor.android.util.DeviceUtil;
import com.alronor.android.util.MD5Utils;
import com.alronor.base.application.BaseApplication;
import com.alronor.base.event.FinishEvent;
import com.alronor.base.request.RequestBuilder;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 如果 Application 有需要管理的数据，请在这里提供一些设置数据或者获取数据的方法
 */
public class RumoApplication extends BaseApplication {

    /**
     * Assigned in onCreate, so get() returns null until the platform has called onCreate.
     */
    private static RumoApplication instance;

    /**
     * 获取全局 application 对象
     *
     * @return application 对象
     */
    public static RumoApplication get() {
        return instance;
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption option;

    private AMapLocation lastLocation;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // 设置请求参数拦截器
        RequestBuilder.setParamGenerator(new RequestBuilder.RequestIntercepter() {

            // Called each time parameters are generated, so token, uid and timestamp reflect the
            // state at that moment.
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();

                // Stays "0" for a logged-out user, and that value still enters the signature seed.
                String userId = "0";
                if (UserConfig.isLogined()) {
                    params.put("token", UserConfig.getUserProfile().token);

                    String uid = String.valueOf(UserConfig.getUserProfile().user.id);
                    params.put("uid", uid);
                    userId = uid;
                }

                String version = AppUtil.getRumoVersion(getApplicationContext());
                params.put("v", version);

                // Decimal millisecond count; the same string feeds both the t parameter and the
                // signature seed.
                String t = System.currentTimeMillis() + "";
                params.put("t", t);

                params.put("f", "Android");

                try {
                    // The seed is version, a fixed literal, t, userId and the stored salt
                    // concatenated in that order. If hashing throws, s is left out of the map and
                    // the other parameters are still returned.
                    String seed = version + "HuotUi" + t + userId + UserConfig.getSalt();
                    String s = MD5Utils.md5Digest(seed);
                    params.put("s", s);
                } catch (Exception e) {
                }

                params.put("osv", "android" + Build.VERSION.SDK_INT);
                params.put("pinfo", Build.MODEL);

                String guid = DeviceUtil.getUniqueId(getApplicationContext());
                params.put("guid", guid);

                return params;
            }

            // After clearUserProfile, isLogined is false, so parameters generated afterwards omit
            // token and uid and sign with userId "0".
            @Override
            public void onTokenInvalid() {
                // 关闭当前打开的主页
                EventBus.getDefault().post(new FinishEvent("TERMINATE"));

                // 退出登录
                UserConfig.clearUserProfile();

                // 跳转发现页
                Nav.to(RumoApplication.this, RumoIntent.STORY);
            }
        });

        // locationListener is already non-null here because field initialisers run in the
        // constructor, before onCreate.
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(locationListener);
        option = new AMapLocationClientOption();

        // 设置为单次定位
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();

        // 初始化微博 SDK
        AuthInfo authInfo = new AuthInfo(this, Const.WEIBO_API_KEY, Const.WEIBO_REDIRECT_URL, Const.WEIBO_SCOPE);
        WbSdk.install(this, authInfo);

        // 百度人脸识别 SDK
        configFaceSdk();

        // 友盟，设备类型为手机
        UMConfigure.init(this, 1, "");

        // 一般传入 MobclickAgent.EScenarioType.E_UM_NORMAL
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // 统计登录
        if (UserConfig.isLogined()) {
            // Reports the stored user id to Umeng for a session that was already logged in at
            // launch.
            MobclickAgent.onProfileSignIn(String.valueOf(UserConfig.getUserProfile().user.id));
        }

        // 如果不需要统计 Activity 时长，传入 false
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * 配置百度 SDK
     */
    private void configFaceSdk() {
        // 应用上下文
        // 申请License取得的APPID
        // assets目录下License文件名

        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Stored even when null, so getLastLocation can return null after such a callback;
            // only non-null results are posted to subscribers.
            lastLocation = aMapLocation;
            if (aMapLocation != null) {
                EventBus.getDefault().post(aMapLocation);
            }
        }
    };

    /**
     * In memory only: starts true in each new process and is not persisted.
     */
    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean newValue) {
        firstLaunch = newValue;
    }

    /**
     * Reapplies the shared single-shot option and restarts the client to get a fresh fix; it
     * relies on onCreate having created locationClient.
     */
    public void requestLocation() {
        locationClient.setLocationOption(option);
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    private boolean firstLaunch = true;
}
