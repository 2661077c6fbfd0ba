/*
 * Stand-in for the Weibo SDK 4.x share handler. A share hands the text to the Weibo app with an
 * ACTION_SEND intent; where no Weibo app is installed (as on this machine) the share fails. The
 * result comes back through the activity's onActivityResult, as "wb_result" 0 (success), 1
 * (cancel) or 2 (fail).
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String EXTRA_RESULT = "wb_result";
    public static final int REQUEST_CODE = 765;

    private final Activity activity;
    private boolean registered;
    private boolean failed;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = WbSdk.isInstalled();
        return registered;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        failed = !registered || message == null || message.mediaObject == null;
        if (failed) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WEIBO_PACKAGE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, message.mediaObject.title);
        intent.putExtra(Intent.EXTRA_TEXT, message.mediaObject.text);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            failed = true;
        }
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        int result = failed || data == null ? 2 : data.getIntExtra(EXTRA_RESULT, 2);
        if (result == 0) {
            callback.onWbShareSuccess();
        } else if (result == 1) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
