/*
 * Weibo OAuth settings (app key, redirect URL and permission scope) are assigned once when the
 * class loads; the fields are public and not final, so any code can reassign them.
 */
package com.alronor.android.prefs;

public class WeiboConfig {
    public static String appKey;
    public static String redirectUrl;
    public static String scope;

    static {
        appKey = "YOUR_WEIBO_APP_KEY";
        redirectUrl = "https://api.weibo.com/oauth2/default.html";
        // The scope is sent as one comma-separated string of permission names.
        scope = "email," +
                "direct_messages_read,direct_messages_write," +
                "friendships_groups_read,friendships_groups_write," +
                "statuses_to_me_read,follow_app_official_microblog," +
                "invitation_write";
    }
}
