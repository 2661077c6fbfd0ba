package com.alronor.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.core.net.request.HttpRequest;

import com.alronor.android.bean.FeedBean;
import com.alronor.android.share.ShareRecorder;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.navigation.ActivityNavigator;
import com.alronor.android.tracker.FeedClickTracker;
import com.alronor.android.image.ImageLoader;
import com.alronor.base.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public class GenerateSoftTextFragment extends BaseFragment {

    private static final int REQUEST_CHOOSE_PRODUCT = 1;
    private static final int REQUEST_CHOOSE_FEED = 2;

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
    private String source;
    FeedBean feed;

    @Override
    protected int getLayoutId() {
        return 2131492938;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        extraUrl = getStringArgument("extra_url");
        if (!TextUtils.isEmpty(extraUrl)) {
            requestShareLink();
            source = "weixin";
        } else {
            source = "normal";
        }
        MobclickAgent.onEvent(getContext(), "enter_soft_text", source);
    }

    private void requestShareLink() {

        showLoading(getString(2131755275));

        HttpRequest request = new HttpRequest<>();
        request.setMethod(1);
        request.setUrl("http://api.app.example/app/feed/article/share");
        request.addParam("url", extraUrl);
        request.setResponseType(new ShareLinkResponseType(this).getType());

        request.setListener(new ShareLinkResponseListener(this));
        request.setErrorListener(new ShareLinkErrorListener(this));

        request.execute();
    }

    void clickChangeProductPanel() {
    }

    void clickProductPanel() {
    }

    void clickChangeFeedPanel() {
    }

    void clickFeedPanel() {
        if (feed == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_feed_id", String.valueOf(feed.id));
        ActivityNavigator.openWithExtras(getContext(), "", bundle);

        FeedClickTracker.getInstance().recordClick(String.valueOf(feed.id));
    }

    void clickShare() {
        prepareShare();
        MobclickAgent.onEvent(getContext(), "share_soft_text", source);
    }

    void clickWeixinHelpUrl() {
        ActivityNavigator.open(getContext(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CHOOSE_PRODUCT) {
            reloadFeed();
        } else if (requestCode == REQUEST_CHOOSE_FEED) {
            feed = (FeedBean) data.getSerializableExtra("extra_feed");
            bindFeed(feed);
            reloadFeed();
        }
    }

    private void reloadFeed() {
    }

    private void onFeedChanged(FeedBean feed) {
    }

    private void bindFeed(FeedBean feed) {
        chooseFeedArea.setVisibility(View.GONE);
        changeFeedArea.setVisibility(View.VISIBLE);
        feedTitle.setText(feed.content.title);
        feedSource.setText(feed.author.name);

        if (feed.content.imageUrls != null && feed.content.imageUrls.size() > 0) {
            imageContainer.setVisibility(View.VISIBLE);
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
        String url = getFirstImageUrl();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadBitmap(getContext(), url, new ShareImageCallback(this));
        } else {
            share(null);
        }
    }

    private void share(Bitmap bitmap) {
        FeedBean.Content content = feed.content;
        new ShareContentDialog(getContext(), content.title, content.summary, buildFeedUrl(), getFirstImageUrl(), bitmap).display();
        ShareRecorder.setShareType(3);
        ShareRecorder.setShareId(String.valueOf(feed.id));
    }

    private String getFirstImageUrl() {
        if (feed.content.imageUrls != null && feed.content.imageUrls.size() > 0) {
            return feed.content.imageUrls.get(0);
        }
        return null;
    }

    private String buildFeedUrl() {
        String url = feed.url;
        if (!TextUtils.isEmpty(url)) {
            url = Uri.parse(url).buildUpon().appendQueryParameter("from_module", "soft_text").build().toString();
        }
        return url;
    }
}
