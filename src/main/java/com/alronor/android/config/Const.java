/*
 * Holds third-party SDK identifiers; RumoApplication passes the Weibo key, redirect URL and scope
 * to AuthInfo at startup.
 */
package com.alronor.android.config;

/**
 * 全局配置参数
 */
public class Const {

    // 微信参数
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    // QQ 参数
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    // 微博参数
    public static String WEIBO_API_KEY = "YOUR_WEIBO_API_KEY";
    /**
     * Unlike the final IDs above, the Weibo values are mutable statics, so any change must happen
     * before RumoApplication.onCreate reads them.
     */
    public static String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static String WEIBO_SCOPE =
            "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write," +
                    "statuses_to_me_read,follow_app_official_microblog," +
                    "invitation_write";
}
