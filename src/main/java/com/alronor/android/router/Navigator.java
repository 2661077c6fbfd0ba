/*
 * Starts screens by building an implicit Intent whose data is a parsed URI string, leaving the
 * system to resolve which activity handles it. Variants add a Bundle of extras or go through
 * startActivityForResult on an Activity or a support Fragment. A launch from a non-Activity
 * context adds FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity outside an
 * existing task. The Context and Activity variants catch and print any exception, such as no
 * matching activity, instead of letting it reach the caller.
 */
package com.alronor.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.net.URLEncoder;

public class Navigator {
    /**
     * 根据 Uri 进行导航。
     * @param context
     * @param uri
     */
    public static void openUri(Context context, String uri) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开网页
     * @param context
     * @param url
     */
    public static void openWebPage(Context context, String url) {
        // The target url is URL-encoded before it goes into the url query of the app's web scheme,
        // so characters such as ? and & in it don't split the outer URI. For example, "a?b=1"
        // becomes "a%3Fb%3D1".
        Navigator.openUri(context, String.format("alronor://web?url=%1$s",
                URLEncoder.encode(url)));
    }

    /**
     * 根据 Uri 进行导航,可传递数据。
     * @param context
     * @param uri
     * @param extras
     */
    public static void openUriWithExtras(Context context, String uri, Bundle extras) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(extras);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 Uri 进行导航,可传递数据,可响应返回结果。
     * @param activity
     * @param uri
     * @param extras
     * @param requestCode
     */
    public static void openUriForResult(Activity activity, String uri, Bundle extras, int requestCode) {
        // No NEW_TASK flag is added because an Activity is always given. The result comes back to
        // that activity's onActivityResult with requestCode.
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));
            intent.putExtras(extras);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 Uri 进行导航，可返回结果
     * @param fragment
     * @param uri
     * @param requestCode
     */
    public static void openUriForResult(Fragment fragment, String uri, int requestCode) {
        // Unlike the Context and Activity variants, the Fragment variants have no try block, so a
        // failed launch throws to the caller. The result is delivered to the fragment's
        // onActivityResult.
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 根据 Uri 进行导航,可传递数据，可响应返回结果。
     * @param fragment
     * @param uri
     * @param extras
     * @param requestCode
     */
    public static void openUriForResult(Fragment fragment, String uri, Bundle extras,
                                        int requestCode) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        intent.putExtras(extras);
        fragment.startActivityForResult(intent, requestCode);
    }
}
