/*
 * Shows a possibly very tall image in a SubsamplingScaleImageView. It downloads the full file with
 * Glide, then picks a scale mode by comparing the image's declared size with the screen. A loading
 * view is shown before the download and hidden when the Target receives either a file or a
 * failure. The width and height come from ImageMetaBean, not from the downloaded file, so they
 * must match the real image for the choice of mode to be right.
 */
package com.alronor.android.image;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.media.ScreenUtils;

import java.io.File;

public class LongImageLoader {
    private SubsamplingScaleImageView imageView;
    private View loadingView;

    public LongImageLoader(SubsamplingScaleImageView imageView, View loadingView) {
        this.imageView = imageView;
        this.loadingView = loadingView;
    }

    /**
     * Null metadata or null options return at once, before the loading view is shown.
     */
    public void loadImage(ImageMetaBean imageMeta, RequestOptions requestOptions) {
        if (imageMeta == null || requestOptions == null) {
            return;
        }
        showLoading();
        // A bare Target<File> makes Glide hand back the downloaded file instead of a decoded
        // bitmap, and the subsampling view then decodes it from the file URI itself.
        Target<File> target = new Target<File>() {
            @Override
            public void getSize(SizeReadyCallback cb) {
                //原图大小，不进行采样压缩
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void setRequest(Request request) {

            }

            @Override
            public Request getRequest() {
                return null;
            }

            @Override
            public void removeCallback(SizeReadyCallback cb) {

            }

            @Override
            public void onLoadStarted(Drawable placeholder) {

            }

            @Override
            public void onLoadCleared(Drawable drawable) {

            }

            // On failure only the loading view is hidden; the image view is left as it was.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                hideLoading();
            }

            @Override
            public void onResourceReady(File file, Transition<? super File> transition) {
                hideLoading();
                ImageSource source = ImageSource.uri(Uri.fromFile(file));

                int w = imageMeta.width;
                int h = imageMeta.height;
                Log.e("picLong", w + "-----" + h);
                int sw = ScreenUtils.getScreenWidth(imageView.getContext()); // 屏幕宽
                int sh = ScreenUtils.getScreenHeight(imageView.getContext()); // 屏幕高
                // scale maps image pixels to screen width. For example, a 540 px wide image on a
                // 1080 px screen gives 2.0.
                float scale = 1.0F * sw / w; // 屏幕宽与图片宽的比例

                //图片高度小于屏幕高度，或图片相对屏幕不算长时，按普通图片显示；否则按屏幕宽度缩放，从顶部开始显示
                if (h < sh || h * sw < w * sh){
                    // This branch is taken when the image is shorter than the screen or less tall
                    // for its width than the screen. For example, on a 1080x1920 screen an
                    // 800x1200 image has 1200 < 1920, so it gets the custom minimum scale type and
                    // centre double-tap zoom.
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                    imageView.setImage(source);
                    imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);

                }else{
                    // This branch is taken for long images. On a 1080x1920 screen a 1000x5000
                    // image has 5000*1080 = 5,400,000, which is not below 1000*1920 = 1,920,000,
                    // so it opens at scale 1.08 with the top-left at (0,0), filling the width from
                    // the top.
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    imageView.setImage(source, new ImageViewState(scale, new PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_0));
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }
        };
        // download() fetches the original file rather than a resized image, which matches the
        // original-size request in getSize.
        Glide.with(imageView.getContext()).download(imageMeta.imageUrl)
                .into(target);
    }

    /**
     * showLoading and hideLoading assume loadingView is non-null; there is no null check as there
     * is in ProgressImageLoader.
     */
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }
}
