/*
 * Produces a video thumbnail asynchronously and caches it per URL through weak references.
 * createVideoThumbnail calls back at once when a cached bitmap is still alive. Otherwise it
 * extracts a frame with FFmpegMediaMetadataRetriever on a single background thread and posts the
 * result to the main thread, which stores it in the cache and then calls back. The cache is read
 * on the caller's thread and written on the main thread.
 */
package com.alronor.android.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class ThumbnailUtil {

    /**
     * Weak values let bitmaps be collected once nothing else holds them. A cleared entry stays in
     * the map until that URL is looked up again.
     */
    private static HashMap<String, WeakReference<Bitmap>> thumbnailMap = new HashMap<>();
    /**
     * A single worker means extractions run one at a time, in the order they were submitted.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(1);
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface  BitmapCallback {
        /**
         * 当缩略图准备好时调用此函数。
         * @param bitmap
         */
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * 生成视频的缩略图。
     * @param videoUrl 视频的URL
     * @param callback 生成缩略图完成后的回调。
     */
    public static void createVideoThumbnail(final String videoUrl, final BitmapCallback callback) {
        // A null callback or an empty URL returns without any callback.
        if (callback == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (thumbnailMap.containsKey(videoUrl)) {
            WeakReference<Bitmap> ref = thumbnailMap.get(videoUrl);
            Bitmap bitmap = ref.get();
            if (bitmap != null) {
                callback.onBitmapReady(bitmap);
                return;
            } else {
                thumbnailMap.remove(videoUrl);
            }
        }
        // Repeated requests for one URL made before the first result is cached each queue their
        // own extraction.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FFmpegMediaMetadataRetriever media = new FFmpegMediaMetadataRetriever();
                Bitmap frame;
                try {
                    media.setDataSource(videoUrl);
                    frame = media.getFrameAtTime();
                } catch (Exception e) {
                    // Any failure in setDataSource or frame extraction yields null, and the
                    // callback still fires with that null.
                    frame = null;
                } finally {
                    try {
                        // A failure while releasing is ignored so that the result is still
                        // delivered.
                        media.release();
                    } catch (RuntimeException e) {
                    }
                }
                final Bitmap bitmap = frame;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Null results are not cached, so a later call for the same URL tries the
                        // extraction again.
                        if (bitmap != null) {
                            thumbnailMap.put(videoUrl, new WeakReference<Bitmap>(bitmap));
                        }
                        callback.onBitmapReady(bitmap);
                    }
                });
            }
        });
    }
}
