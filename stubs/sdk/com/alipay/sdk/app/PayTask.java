/*
 * Stand-in for the Alipay SDK's payment task (a billing service; no Alipay app or cashier is
 * reached here). It recognises an Alipay cashier page (a host under alipay.com) the way the SDK
 * intercepts one, and answers on a worker thread that the payment was not made: result code
 * 6001 (cancelled) and no return address. Only a test's own call to setPaid(true) makes it answer
 * paid, with code 9000 and the page's return_url.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    private static volatile boolean paid;

    /**
     * The activity is ignored here, and payInterceptorWithUrl ignores showLoading. The SDK uses
     * both to open its cashier.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments are made. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    public boolean payInterceptorWithUrl(String url, boolean showLoading, final H5PayCallback callback) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        final String returnUrl = uri.getQueryParameter("return_url");
        final boolean made = paid;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (made) {
                    callback.onPayResult(new H5PayResultModel("9000", returnUrl));
                } else {
                    callback.onPayResult(new H5PayResultModel("6001", ""));
                }
            }
        }).start();
        return true;
    }
}
