package com.alronor.android;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide 助手类。
 */
public final class GlideHelper {

    /**
     * 获取请求管理器。
     * @param context 上下文
     * @return 请求管理器
     */
    public static AlronorRequestManager getRequestManager(Context context) {
        return (AlronorRequestManager) Glide.with(context);
    }
}
