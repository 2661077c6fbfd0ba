/*
 * Loads an image into an ImageView while a ProgressBar shows the download percent. A progress
 * listener for the URL is registered with MyAppGlideModule before the Glide load starts. It is
 * removed when the load either fails or succeeds, so each listener lives for one load only.
 * skipMemoryCache(true) is applied to the caller's options for this load.
 */
package com.alronor.android.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alronor.android.MyAppGlideModule;

public class ProgressImageLoader {
    private ImageView imageView;
    private ProgressBar progressBar;

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public void loadImage(String url, RequestOptions requestOptions) {
        // A null url or null options return before any view is changed or any listener is
        // registered.
        if (url == null || requestOptions == null) {
            return;
        }
        showLoading();
        MyAppGlideModule.addProgressListener(url, new MyAppGlideModule.ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength) {
                if (progressBar != null) {
                    // The percent is computed in long arithmetic before the int cast. For example,
                    // 512 of 2048 bytes gives 100*512/2048 = 25.
                    progressBar.setProgress((int)(100 * bytesRead / contentLength));
                }
            }

            @Override
            public float getGranularityPercentage() {
                return 1.0f;
            }
        });
        Glide.with(imageView.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions.skipMemoryCache(true))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Both outcomes remove the listener and reveal the image view. Returning
                        // false lets Glide go on to set the error or loaded drawable on the target
                        // as usual.
                        MyAppGlideModule.removeProgressListener(url);
                        showImage();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        MyAppGlideModule.removeProgressListener(url);
                        showImage();
                        return false;
                    }
                })
                .into(imageView);
    }

    private void showImage() {
        // Needs both views. With no progress bar, the image view's visibility is never changed
        // here.
        if (progressBar != null && imageView != null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
