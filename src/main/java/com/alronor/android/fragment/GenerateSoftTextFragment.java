/*
 * Shows one article, a FeedBean, and lets the user share it through ShareContentDialog. When
 * launched with "extra_url", onViewCreated posts that URL to the server. ShareLinkResponseListener
 * stores the returned article in feed and calls bindFeed to fill in the title, the author and up
 * to three images. The share button runs clickShare, then prepareShare: it loads the article's
 * first image through ShareImageCallback, then calls share with the bitmap, or with null when
 * there is no image or loading fails. The feed field is shared state: click handlers return early
 * while it is null, and share and its helpers assume it is set.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.FeedBean;
import com.alronor.android.prefs.SessionCache;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.router.Navigator;
import com.alronor.android.tracker.FeedClickTracker;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.ImageUtils;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.umeng.analytics.MobclickAgent;

public class GenerateSoftTextFragment extends BaseFragment {

    /**
     * Request codes matched in onActivityResult: a product result only reloads, while a feed
     * result also replaces feed and rebinds it.
     */
    private static final int REQUEST_CHOOSE_PRODUCT = 1;
    private static final int REQUEST_CHOOSE_FEED = 2;

    /**
     * Filled by GenerateSoftTextFragment_ViewBinding and set back to null by its unbind, so these
     * views are usable only while the layout is bound.
     */
    TextView dealAward;
    TextView shareAward;
    TextView shareButton;
    ImageView productCover;
    TextView productTitle;
    TextView productPrice;
    RelativeLayout chooseProductArea;
    TextView feedTitle;
    LinearLayout imageContainer;
    ImageView feedImage1;
    ImageView feedImage2;
    ImageView feedImage3;
    TextView feedSource;
    RelativeLayout chooseFeedArea;
    LinearLayout predictRevenuePanel;
    TextView weixinHelpUrl;
    RelativeLayout changeProductArea;
    LinearLayout changeFeedArea;

    private String extraUrl;
    /**
     * Either "weixin", when opened with a URL, or "normal"; it is sent as the event value with
     * both analytics events.
     */
    private String source;
    /**
     * Article being shared; null until the share-link response or a feed picked in
     * onActivityResult sets it.
     */
    FeedBean feed;

    @Override
    protected int getLayoutResId() {
        return 2131492938;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        extraUrl = getStringArg("extra_url");
        // TextUtils.isEmpty counts both a missing and an empty argument as no URL, so only a
        // non-empty value starts the request.
        if (!TextUtils.isEmpty(extraUrl)) {
            requestShareLink();
            source = "weixin";
        } else {
            source = "normal";
        }
        MobclickAgent.onEvent(getContext(), "enter_soft_text", source);
    }

    private void requestShareLink() {

        // The progress indicator stays until ShareLinkResponseListener dismisses it on a response.
        showProgress(getString(2131755275));

        RequestBuilder request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/app/feed/article/share");
        request.addParam("url", extraUrl);
        // The TypeToken subclass carries the full generic type ContentModel<FeedBean>, which a
        // plain Class cannot express, so the request knows what type to produce.
        request.setType(new ShareLinkResponseType(this).getType());

        request.setListener(new ShareLinkResponseListener(this));
        request.setErrorListener(new ShareLinkErrorListener(this));

        // The outcome is delivered to one of the two listeners set above, not returned here.
        request.execute();
    }

    void clickChangeProductPanel() {
    }

    void clickProductPanel() {
    }

    void clickChangeFeedPanel() {
    }

    void clickFeedPanel() {
        // Without a feed there is no id to open or record, so the click does nothing.
        if (feed == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_feed_id", String.valueOf(feed.id));
        Navigator.openUriWithExtras(getContext(), "", bundle);

        // The click is recorded under the same id string passed as "extra_feed_id".
        FeedClickTracker.getInstance().recordClick(String.valueOf(feed.id));
    }

    void clickShare() {
        if (feed == null) {
            return;
        }
        prepareShare();
        MobclickAgent.onEvent(getContext(), "share_soft_text", source);
    }

    void clickWeixinHelpUrl() {
        Navigator.openUri(getContext(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the current feed and views unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CHOOSE_PRODUCT) {
            reloadFeed();
        } else if (requestCode == REQUEST_CHOOSE_FEED) {
            // The chosen article arrives serialized under "extra_feed"; it replaces feed and is
            // shown before the reload.
            feed = (FeedBean) data.getSerializableExtra("extra_feed");
            bindFeed(feed);
            reloadFeed();
        }
    }

    private void reloadFeed() {
    }

    private void onFeedChanged(FeedBean feed) {
    }

    /**
     * Swaps the choose area for the change area and fills it in; it expects feed.content and
     * feed.author to be non-null.
     */
    private void bindFeed(FeedBean feed) {
        chooseFeedArea.setVisibility(View.GONE);
        changeFeedArea.setVisibility(View.VISIBLE);
        feedTitle.setText(feed.content.title);
        feedSource.setText(feed.author.name);

        if (feed.content.imageUrls != null && feed.content.imageUrls.size() > 0) {
            imageContainer.setVisibility(View.VISIBLE);
            // Clearing all three slots first keeps images of an earlier article out of slots the
            // new one does not fill: with two URLs, slots 1 and 2 load and slot 3 stays blank.
            feedImage1.setImageDrawable(null);
            feedImage2.setImageDrawable(null);
            feedImage3.setImageDrawable(null);
            ImageLoader.loadImage(getContext(), feed.content.imageUrls.get(0), feedImage1);
            if (feed.content.imageUrls.size() > 1) {
                ImageLoader.loadImage(getContext(), feed.content.imageUrls.get(1), feedImage2);
                if (feed.content.imageUrls.size() > 2) {
                    ImageLoader.loadImage(getContext(), feed.content.imageUrls.get(2), feedImage3);
                }
            }
        } else {
            imageContainer.setVisibility(View.GONE);
        }

        predictRevenuePanel.setVisibility(View.VISIBLE);
        shareAward.setVisibility(View.VISIBLE);
        weixinHelpUrl.setVisibility(View.GONE);
    }

    private void prepareShare() {
        // The first image URL serves both as the source of the share bitmap and as the image URL
        // given to the dialog.
        String url = getFirstImageUrl();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadDrawable(getContext(), url, new ShareImageCallback(this));
        } else {
            // With no image, sharing goes ahead at once without a bitmap.
            share(null);
        }
    }

    private void share(Bitmap bitmap) {
        FeedBean.Content content = feed.content;
        new ShareContentDialog(getContext(), content.title, content.summary, buildFeedUrl(), getFirstImageUrl(), bitmap).show();
        // Records in SessionCache that this article id was shared with content type 3.
        SessionCache.setShareContentType(3);
        SessionCache.setSharedArticleId(String.valueOf(feed.id));
    }

    private String getFirstImageUrl() {
        // Returns null for both a null list and an empty list, which prepareShare treats as no
        // image.
        if (feed.content.imageUrls != null && feed.content.imageUrls.size() > 0) {
            return feed.content.imageUrls.get(0);
        }
        return null;
    }

    private String buildFeedUrl() {
        String url = feed.url;
        if (!TextUtils.isEmpty(url)) {
            // Appends from_module=soft_text to the query: a url whose query is id=1 ends with
            // id=1&from_module=soft_text. A null or empty url is returned unchanged.
            url = Uri.parse(url).buildUpon().appendQueryParameter("from_module", "soft_text").build().toString();
        }
        return url;
    }

    /**
     * 分享链接对应的文章
     */
    static class ShareLinkResponseType extends TypeToken<ContentModel<FeedBean>> {
        ShareLinkResponseType(GenerateSoftTextFragment fragment) {
        }
    }

    static class ShareLinkResponseListener implements Response.Listener<ContentModel<FeedBean>> {
        private final GenerateSoftTextFragment fragment;

        ShareLinkResponseListener(GenerateSoftTextFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(ContentModel<FeedBean> response) {
            // A response that arrives after the fragment is detached is dropped, because its views
            // and context can no longer be used.
            if (!fragment.isAdded()) {
                return;
            }
            fragment.dismissProgress();
            // Both the success code and non-null data are needed; otherwise the server's message
            // is shown as a toast.
            if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                fragment.feed = response.getData();
                fragment.bindFeed(fragment.feed);
            } else {
                fragment.showToast(response.getMessage(), true);
            }
        }
    }

    static class ShareLinkErrorListener extends ErrorToastListener {
        ShareLinkErrorListener(GenerateSoftTextFragment fragment) {
            super(fragment, R.string.toast_fetch_error);
        }
    }

    /**
     * 文章首图加载完后分享，加载失败时不带图分享
     */
    static class ShareImageCallback extends SimpleTarget<Drawable> {
        private final GenerateSoftTextFragment fragment;

        ShareImageCallback(GenerateSoftTextFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            // The loaded drawable is turned into a Bitmap because share and the dialog take a
            // bitmap.
            fragment.share(ImageUtils.drawableToBitmap(resource));
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            fragment.share(null);
        }
    }
}
