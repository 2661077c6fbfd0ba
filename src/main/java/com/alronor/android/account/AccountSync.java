/*
 * Runs the shared steps after a successful login: device data is uploaded through the application
 * object, then an UpdatePageUrlEvent is posted on the default EventBus so subscribers reload for
 * the new login state. The context must be the AlronorApplication instance, or the cast fails;
 * StoryActivity passes getApplicationContext().
 */
package com.alronor.android.account;

import android.content.Context;

import com.alronor.android.AlronorApplication;
import com.alronor.base.event.UpdatePageUrlEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录后同步账号状态
 */
public class AccountSync {

    /**
     * 上传设备信息，通知页面按新的登录状态刷新
     */
    public static void onLogin(Context context) {
        ((AlronorApplication) context).tryUploadDeviceData();
        EventBus.getDefault().post(new UpdatePageUrlEvent());
    }
}
