/*
 * At start-up, stores the application context in both AppContextHolder and GlobalConfig. It then
 * creates and starts one Volley RequestQueue, which other code reaches through the static getter.
 */
package com.alronor.base.application;

import android.app.Application;

import java.io.File;

import app.context.AppContextHolder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.alronor.base.config.GlobalConfig;

/**
 * 基本的Application实现：保存全局的Context，提供共用的请求队列
 */
public class BaseApplication extends Application {

    private static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();

        // Done first, so later code that reads either holder gets a context.
        AppContextHolder.setAppContext(getApplicationContext());
        GlobalConfig.setAppContext(getApplicationContext());
        // Responses are cached on disk in a "volley" folder under the app cache directory.
        // HurlStack sends requests through HttpURLConnection.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static RequestQueue getRequestQueue() {
        // Null until onCreate has run.
        return requestQueue;
    }
}
