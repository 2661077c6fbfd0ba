/*
 * Replaces Glide's loader from GlideUrl to InputStream with an OkHttp client whose network
 * interceptor wraps each response body, so the bytes read for an image URL can be reported. A
 * caller registers a listener under a URL string before loading, and that string must equal the
 * request's HttpUrl.toString(). Each read on the wrapped source passes the running total to a
 * dispatcher. The dispatcher looks up the listener in static maps shared by all dispatchers, drops
 * the entry once the download is complete, throttles updates by the listener's granularity and
 * posts the callback to the main thread.
 */
package com.alronor.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 为什么要增加一个 GlideModule？
 * 需要 Glide 使用我们自己创建的 OkHttpClient，否则，进度监听不了。
 */
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(final Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);

        // The wrapped body is the one Glide's loader reads, so counting happens while the image is
        // streamed in.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response = chain.proceed(request);
                        // Each response gets a new dispatcher, but its maps are static, so all
                        // dispatchers see the same registrations.
                        ProgressDispatcher dispatcher = new ProgressDispatcher();
                        return response.newBuilder()
                                .body(new ProgressResponseBody(request.url(), response.body(), dispatcher))
                                .build();
                    }
                })
                .build();
        // Replacing the loader instead of appending one makes every GlideUrl load go through this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * 移除监听。
     * @param url 地址
     */
    public static void removeProgressListener(String url) {
        // Also clears the URL's last dispatched percent.
        ProgressDispatcher.unregister(url);
    }

    /**
     * 添加进度监听。
     * @param url 地址
     * @param listener 监听器
     */
    public static void addProgressListener(String url, ProgressListener listener) {
        // Register before the load starts; a listener added after the last read is never called.
        ProgressDispatcher.register(url, listener);
    }

    /**
     * 获取请求中数据流进度的监听器。
     */
    public interface ProgressListener {
        /**
         * 进度
         * @param bytesRead 已读取的字节数
         * @param contentLength 总字节数
         */
        void onProgress(long bytesRead, long contentLength);

        /**
         * 获取进度通知百分比的精度。
         * @return 百分比精度
         */
        float getGranularityPercentage();
    }

    private interface ProgressReporter {
        /**
         * 更新进度。
         * @param url 地址
         * @param bytesRead 已读取的字节数
         * @param contentLength 总字节数
         */
        void update(HttpUrl url, long bytesRead, long contentLength);
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final ProgressReporter reporter;
        private BufferedSource bufferedSource;
        private final HttpUrl url;

        ProgressResponseBody(HttpUrl url, ResponseBody responseBody, ProgressReporter reporter) {
            this.url = url;
            this.responseBody = responseBody;
            this.reporter = reporter;
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated calls share one counting wrapper and its running
            // total.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                // Running total for this body only.
                long bytesRead = 0;

                @Override public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);

                    final long contentLength = responseBody.contentLength();
                    // At end of stream the total is set to contentLength, so the last report reads
                    // as complete.
                    if (read == -1) {
                        bytesRead = contentLength;
                    } else {
                        bytesRead += read;
                    }
                    reporter.update(url, bytesRead, contentLength);
                    return read;
                }
            };
        }
    }

    private static class ProgressDispatcher implements ProgressReporter {
        /**
         * Weak keys: an entry lasts only while the String passed to register is still strongly
         * referenced elsewhere.
         */
        private static final Map<String, ProgressListener> listeners = Collections.synchronizedMap(new WeakHashMap<String, ProgressListener>());
        /**
         * Last dispatched bucket for each URL, read by shouldDispatch to skip repeated values.
         */
        private static final Map<String, Long> lastPercents = Collections.synchronizedMap(new WeakHashMap<String, Long>());
        private final Handler handler;

        ProgressDispatcher() {
            // Posting through the main looper runs every listener callback on the main thread.
            this.handler = new Handler(Looper.getMainLooper());
        }

        static void unregister(String key) {
            listeners.remove(key);
            lastPercents.remove(key);
        }

        static void register(String key, ProgressListener listener) {
            listeners.put(key, listener);
        }

        @Override
        public void update(HttpUrl url, long bytesRead, long contentLength) {
            final String key = url.toString();
            final ProgressListener listener = listeners.get(key);
            // A URL with no listener costs only this lookup.
            if (listener == null) {
                return;
            }

            // Completion unregisters before dispatching: the listener captured above still gets
            // the final callback, and later reads find nothing.
            if (contentLength <= bytesRead) {
                unregister(key);
            }

            if (shouldDispatch(key, bytesRead, contentLength, listener.getGranularityPercentage())) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(bytesRead, contentLength);
                    }
                });
            }
        }

        /**
         * 是否应该触发进度提示（百分比相同的不触发）。
         * @param key 标识
         * @param bytesRead 已读取的字节数
         * @param contentLength 总字节数
         * @param granularityPercentage 进度精度
         * @return 是否应该触发
         */
        private boolean shouldDispatch(
                String key, long bytesRead, long contentLength, float granularityPercentage) {
            // A granularity of 0 dispatches every read, and reads at zero bytes or at completion
            // always dispatch.
            if (granularityPercentage == 0.0f || bytesRead == 0
                    || contentLength == bytesRead) {
                return true;
            }

            // Groups progress into buckets by granularity. With granularity 5 and 1000 bytes, 230
            // bytes read gives 23/5 = 4, 240 also gives 4 and is skipped, and 250 gives 5 and is
            // dispatched.
            long percent = (long)
                    ((bytesRead * 100.0f / contentLength) / granularityPercentage);
            Long lastPercent = lastPercents.get(key);
            if (lastPercent == null || percent != lastPercent) {
                lastPercents.put(key, percent);
                return true;
            }
            return false;
        }
    }
}
