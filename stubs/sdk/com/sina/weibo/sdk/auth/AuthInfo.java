/*
 * Stand-in for the Weibo SDK 4.x: the app key, redirect url and scope that the app registers.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public final String appKey;
    public final String redirectUrl;
    public final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
