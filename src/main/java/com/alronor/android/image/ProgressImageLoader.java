package com.alronor.android.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.k.d.c_2;
import com.bumptech.glide.q.e;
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

    public void loadImage(String url, e requestOptions) {
        if (url == null || requestOptions == null) {
            return;
        }
        showLoading();
        MyAppGlideModule.addProgressListener(url, new MyAppGlideModule.ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength) {
                if (progressBar != null) {
                    progressBar.setProgress((int)(100 * bytesRead / contentLength));
                }
            }

            @Override
            public float getGranularityPercentage() {
                return 1.0f;
            }
        });
        com.bumptech.glide.e.e(imageView.getContext()).a(url)
                .a(c_2.c())
                .a(requestOptions.a(true))
                .b(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
                .a(imageView);
    }

    private void showImage() {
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
