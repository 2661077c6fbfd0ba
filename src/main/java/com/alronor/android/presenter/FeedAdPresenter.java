/*
 * Binds one view of a feed ad row from the TTNativeAd inside a FeedBean, chosen by view id: title,
 * description, up to three images, or, for any other id, registering the view for the ad's click
 * and show callbacks. Those callbacks report each show or click through ApiService, tagged by the
 * page extra. The cover may be resized to the image's aspect ratio before loading. unbind clears
 * image requests for the three image views only.
 */
package com.alronor.android.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ModelBinder;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.alronor.android.R;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.FeedBean;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.model.TemplateType;
import com.alronor.base.model.Model;

/**
 * 信息流广告 presenter
 */
public class FeedAdPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        // Assumes the model's content is a FeedBean with a non-null feedAd; every branch
        // dereferences it.
        final TTNativeAd feedAd = ((FeedBean) model.getContent()).feedAd;
        if (getView().getId() == R.id.title) {
            // 标题
            getTextView().setText(feedAd.getTitle());
        } else if (getView().getId() == R.id.description) {
            // 描述
            getTextView().setText(feedAd.getDescription());
        } else if (getView().getId() == R.id.cover) {
            // 图片
            if (feedAd.getImageList() != null && feedAd.getImageList().size() > 0) {
                // The cover always uses the first image; image2 and image3 use the second and
                // third, falling back to the default drawable when the list is shorter.
                TTImage image = feedAd.getImageList().get(0);
                // Resizing happens only for the large ad template and only when both image sizes
                // are positive, which also keeps the division below from dividing by zero.
                if (model.getTemplateType() == TemplateType.AD_ITEM_LARGE.getValue()
                        && image.getWidth() > 0 && image.getHeight() > 0) {
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            // Posting twice delays the work by two message-queue turns, giving
                            // layout a chance to give the view its width; read earlier, getWidth()
                            // can be 0 and the height would come out 0.
                            getView().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
                                        // Height follows the image's ratio with integer division:
                                        // a 1080-pixel-wide view and a 640x360 image give
                                        // 1080*360/640 = 607.
                                        layoutParams.height = getView().getWidth() * image.getHeight() / image.getWidth();
                                        getView().setLayoutParams(layoutParams);
                                        ImageLoader.loadImage(getContext(), image.getImageUrl(), getImageView());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // Other templates load the first image at the view's existing size.
                    ImageLoader.loadImage(getContext(), feedAd.getImageList().get(0).getImageUrl(), getImageView());
                }
            } else {
                getImageView().setImageResource(R.drawable.bg_default_image);
            }
        } else if (getView().getId() == R.id.image2) {
            // 图片1
            if (feedAd.getImageList() != null && feedAd.getImageList().size() > 1) {
                ImageLoader.loadImage(getContext(), feedAd.getImageList().get(1).getImageUrl(), getImageView());
            } else {
                getImageView().setImageResource(R.drawable.bg_default_image);
            }
        } else if (getView().getId() == R.id.image3) {
            // 图片2
            if (feedAd.getImageList() != null && feedAd.getImageList().size() > 2) {
                ImageLoader.loadImage(getContext(), feedAd.getImageList().get(2).getImageUrl(), getImageView());
            } else {
                getImageView().setImageResource(R.drawable.bg_default_image);
            }
        } else {
            // 注册广告交互
            String source = (String) model.getExtra(Model.MODEL_EXTRA_PAGE);
            // The bound view must be a ViewGroup, or the cast throws. It is passed both as
            // container and as the clickable view.
            feedAd.registerViewForInteraction((ViewGroup) getView(), getView(), new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                    // The first argument is 2 when the page is "feed" and 1 for the other matched
                    // value; any other source records nothing. The second argument is 1 for clicks
                    // and 0 for shows.
                    if (TextUtils.equals(source, "feed")) {
                        ApiService.saveAdEffect(2, 1, ttNativeAd.getDescription());
                    } else if (TextUtils.equals(source, "")) {
                        ApiService.saveAdEffect(1, 1, ttNativeAd.getDescription());
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    // Creative clicks are recorded exactly like ordinary clicks.
                    if (TextUtils.equals(source, "feed")) {
                        ApiService.saveAdEffect(2, 1, ttNativeAd.getDescription());
                    } else if (TextUtils.equals(source, "")) {
                        ApiService.saveAdEffect(1, 1, ttNativeAd.getDescription());
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    if (TextUtils.equals(source, "feed")) {
                        ApiService.saveAdEffect(2, 0, ttNativeAd.getDescription());
                    } else if (TextUtils.equals(source, "")) {
                        ApiService.saveAdEffect(1, 0, ttNativeAd.getDescription());
                    }
                }
            });
        }
    }

    @Override
    public void unbind() {
        super.unbind();
        // Only the three image views have loads to cancel; super.unbind() runs first, then their
        // pending image requests are cleared.
        if (getView().getId() == R.id.cover || getView().getId() == R.id.image2 || getView().getId() == R.id.image3) {
            ImageLoader.clear(getContext(), getView());
        }
    }
}
