/*
 * Loads one feed item by id from the logged-in or the anonymous endpoint, then renders it either
 * as an article page in a WebView or as user content with a video, a single image or a swipeable
 * gallery. The feed field stays null until a load succeeds, and several click handlers return
 * early while it is null. Reading time is counted from resume, or from a successful load while
 * already resumed, until pause, and is reported at pause. A comment is sent only after the comment
 * dialog's uploads finish and call onUploadComplete, which reads the dialog's text and anonymity
 * flag, posts them with the media and broadcasts the new comment.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.adapter.ImagePagerAdapter;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.AudioMetaBean;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.bean.VideoMetaBean;
import com.alronor.android.cache.InteractionFlagCache;
import com.alronor.android.dialog.CommentInputDialog;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.event.CommentSuccessEvent;
import com.alronor.android.event.FollowChangedEvent;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.prefs.SessionCache;
import com.alronor.android.router.Navigator;
import com.alronor.android.upload.MediaUploader;
import com.alronor.android.util.TimeUtil;
import com.alronor.android.view.MyJzvdStd;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.StringModel;
import com.alronor.base.view.MyScrollView;
import com.alronor.base.view.OnScrollChangeListener;
import com.alronor.base.view.ScrollType;

import java.util.List;

import app.net.RequestBuilder;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import lib.base.res.util.ViewInflater;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态详情：作者和关注，文字、图片、视频或文章网页，点赞、点踩、评论和分享；统计阅读时长
 */
public class DetailFeedFragment extends BaseFragment implements MediaUploader.UploadCallback {

    /**
     * None of these views is looked up in this class, so they must already be assigned when
     * onViewCreated runs.
     */
    TextView toolbarTitleView;
    ImageView avatarView;
    TextView nameView;
    TextView followButtonView;
    LinearLayout contentContainerView;
    LinearLayout ugcContainerView;
    FrameLayout imageContainerView;
    ImageView singleImageView;
    FrameLayout videoContainerView;
    MyJzvdStd singleVideoView;
    ViewPager imagePagerView;
    LinearLayout imageDotContainerView;
    TextView ugcTitleView;
    TextView ugcContentView;
    LinearLayout webviewContainerView;
    MyScrollView scrollView;
    TextView articleTitleView;
    TextView sourceView;
    TextView timeView;
    TextView readCountView;
    LinearLayout dislikeButtonView;
    LinearLayout likeButtonView;
    TextView likeCountView;
    TextView commentCountView;
    TextView commentButtonView;
    RelativeLayout dragAreaView;
    RelativeLayout loadFaildPanelView;

    /**
     * Taken from the extra_feed_id argument and sent as articleId in the load, read-time and
     * comment requests.
     */
    private String feedId;
    /**
     * Null until the first successful load; showFeed, showMedia and showCounts all read it without
     * a null check, so they run only after it is set.
     */
    private UgcFeedBean feed;
    /**
     * The dialog opened last by showCommentDialog. onUploadComplete reads its input and closes it,
     * so it must still refer to the open dialog when the uploads finish.
     */
    private CommentInputDialog commentDialog;
    /**
     * 本次阅读开始的时间，没在阅读时为 0
     */
    private long readStartTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail_feed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedId = getStringArg("extra_feed_id");
        // Only the toolbar title reacts to scrolling; scroll state changes are ignored.
        scrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int left, int top, int oldleft, int oldtop) {
                // 作者栏滚出屏幕后，标题栏显示作者
                toolbarTitleView.setVisibility(top > contentContainerView.getTop() ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onScrollStateChanged(ScrollType scrollType) {
            }
        });
        loadFeed();
    }

    private void loadFeed() {
        // Both the content area and the failure panel stay hidden while the request is in flight.
        // Success reveals the content through showFeed, and failure reveals the panel.
        dragAreaView.setVisibility(View.INVISIBLE);
        loadFaildPanelView.setVisibility(View.GONE);
        RequestBuilder<ContentModel<UgcFeedBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        // Guests use the anon endpoint; both send the same articleId parameter.
        if (AppPreferences.isLoggedIn()) {
            builder.setUrl("https://api.feedservice.example/huotui/feed/article/detail");
        } else {
            builder.setUrl("https://api.feedservice.example/huotui/anon/feed/article/detail");
        }
        builder.addParam("articleId", feedId);
        builder.setType(new TypeToken<ContentModel<UgcFeedBean>>() {
        }.getType());
        builder.setListener(new Response.Listener<ContentModel<UgcFeedBean>>() {
            @Override
            public void onResponse(ContentModel<UgcFeedBean> response) {
                // The response can arrive after the fragment is detached, and touching views or
                // resources then is not possible, so the response is dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                    feed = response.getData();
                    showFeed();
                    // The read is reported on every successful load, so a later successful retry
                    // reports it again.
                    ApiService.reportReadTask(feedId, null, null);
                    // The timer starts here only if the fragment is already resumed, because
                    // onResume ran before feed was set and skipped it. Without this, a load that
                    // finishes while the page is on screen would not be timed until the next
                    // resume.
                    if (isResumed()) {
                        readStartTime = System.currentTimeMillis();
                    }
                } else {
                    // A non-success code or missing data shows the failure panel; clickFailed runs
                    // loadFeed again.
                    loadFaildPanelView.setVisibility(View.VISIBLE);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    loadFaildPanelView.setVisibility(View.VISIBLE);
                }
            }
        });
        builder.execute();
    }

    private void showFeed() {
        dragAreaView.setVisibility(View.VISIBLE);
        // Anonymous posts get the default avatar and name. The self check below still reads
        // feed.author in this case.
        if (feed.isAnon == 1) {
            avatarView.setImageResource(R.drawable.ic_default_avatar);
            nameView.setText(R.string.anon_user);
            toolbarTitleView.setText(R.string.anon_user);
        } else {
            ImageLoader.loadPortrait(getContext(), feed.author.portrait, avatarView);
            nameView.setText(feed.author.name);
            toolbarTitleView.setText(feed.author.name);
        }
        // The title starts hidden, and the scroll listener shows it once the author row has
        // scrolled past.
        toolbarTitleView.setVisibility(View.INVISIBLE);
        // The follow button is hidden for anonymous posts, for the user's own posts and for
        // authors already followed. A post is the user's own when the profile user id equals
        // authorId compared as strings.
        boolean isSelf = AppPreferences.isLoggedIn()
                && TextUtils.equals(AppPreferences.getUserProfile().user.id, String.valueOf(feed.author.authorId));
        followButtonView.setVisibility(feed.isAnon == 1 || isSelf || feed.isFollowAuthor == 1 ? View.GONE : View.VISIBLE);

        if (feed.contentType == 1 || feed.contentType == 2) {
            // 文章、资讯：标题、来源、时间、阅读数和原文网页
            ugcContainerView.setVisibility(View.GONE);
            articleTitleView.setText(feed.content.title);
            sourceView.setText(feed.source);
            timeView.setText(TimeUtil.formatMessageTime(feed.content.postTime));
            readCountView.setText(getString(R.string.news_read_format, feed.readCount));
            // The WebView is created in code and sized to match the container width and wrap its
            // content height.
            WebView webView = new WebView(getContext());
            webviewContainerView.addView(webView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            webView.loadUrl(feed.url);
        } else {
            // Any other contentType is user content, so the fields and web container used only by
            // articles are hidden.
            articleTitleView.setVisibility(View.GONE);
            sourceView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            readCountView.setVisibility(View.GONE);
            webviewContainerView.setVisibility(View.GONE);
            ugcTitleView.setText(feed.content.title);
            // The body view is hidden when the text is empty, so no blank gap shows under the
            // title.
            ugcContentView.setVisibility(TextUtils.isEmpty(feed.content.contentBody) ? View.GONE : View.VISIBLE);
            ugcContentView.setText(feed.content.contentBody);
            showMedia();
        }
        // Counts are drawn for both content kinds.
        showCounts();
    }

    /**
     * 有视频时播放第一个视频，否则显示图片：一张直接显示，多张左右翻看
     */
    private void showMedia() {
        // mergeImages combines the two image list fields, and the size checks below need its
        // result to be non-null.
        List<ImageMetaBean> images = CommentBuilder.mergeImages(feed.content.imageList, feed.content.imageUrls);
        List<VideoMetaBean> videos = feed.content.videoUrls;
        // Every media view starts hidden, and exactly one branch turns its view back on. A video
        // takes priority over any images.
        singleImageView.setVisibility(View.GONE);
        videoContainerView.setVisibility(View.GONE);
        imagePagerView.setVisibility(View.GONE);
        imageDotContainerView.setVisibility(View.GONE);
        if (videos != null && !videos.isEmpty()) {
            videoContainerView.setVisibility(View.VISIBLE);
            // Only the first video is set up, using the feed title as its title and the video's
            // cover as the thumbnail.
            singleVideoView.setUp(new JZDataSource(videos.get(0).videoUrl, feed.content.title), Jzvd.SCREEN_NORMAL);
            ImageLoader.loadImage(getContext(), videos.get(0).coverUrl, singleVideoView.thumbImageView);
        } else if (images.size() == 1) {
            singleImageView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), images.get(0).imageUrl, singleImageView);
        } else if (images.size() > 1) {
            imagePagerView.setVisibility(View.VISIBLE);
            imageDotContainerView.setVisibility(View.VISIBLE);
            imagePagerView.setAdapter(new ImagePagerAdapter(images));
            // The dots are rebuilt with one per image and dot 0 selected. For example, 3 images
            // give 3 dots, and swiping to position 2 selects only the third dot.
            imageDotContainerView.removeAllViews();
            for (int i = 0; i < images.size(); i++) {
                imageDotContainerView.addView(ViewInflater.inflate(imageDotContainerView, R.layout.item_page_indicator));
            }
            selectDot(0);
            imagePagerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectDot(position);
                }
            });
        } else {
            // With no video and no image, the whole media frame is hidden.
            imageContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Selects only the dot at position and clears all others; a position out of range leaves every
     * dot cleared.
     */
    private void selectDot(int position) {
        for (int i = 0; i < imageDotContainerView.getChildCount(); i++) {
            imageDotContainerView.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * The like and dislike states come from InteractionFlagCache, keyed by the feed id string. The
     * counts come from the feed fields, which the click handlers raise locally.
     */
    private void showCounts() {
        String id = String.valueOf(feed.id);
        likeButtonView.setSelected(InteractionFlagCache.getInstance().isFeedLiked(id));
        likeCountView.setText(String.valueOf(feed.upCount));
        dislikeButtonView.setSelected(InteractionFlagCache.getInstance().isFeedDisliked(id));
        commentCountView.setText(String.valueOf(feed.commentCount));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the player resume the video paused in onPause.
        Jzvd.goOnPlayOnResume();
        // The timer restarts only once content is shown; before that, loadFeed's listener starts
        // it.
        if (feed != null) {
            readStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        // Zero means not reading, so a pause before the load or a second pause reports nothing.
        // The value is reset after sending so each span is reported once. Example: resume at 10000
        // ms and pause at 25000 ms report 15000.
        if (readStartTime > 0) {
            ApiService.reportReadTime(feedId, System.currentTimeMillis() - readStartTime, 0, null, null, 0, 0);
            readStartTime = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All players are released when the fragment is destroyed.
        Jzvd.releaseAllVideos();
    }

    void clickAuthor() {
        // Anonymous authors cannot be opened. For others, the id, author type and url key are
        // passed to Navigator as extras.
        if (feed == null || feed.isAnon == 1) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("extra_person_id", String.valueOf(feed.author.authorId));
        extras.putInt("extra_user_type", feed.author.authorType);
        extras.putString("extra_user_key", feed.author.userNameUrlKey);
        Navigator.openUriWithExtras(getContext(), "", extras);
    }

    void clickFollowButton() {
        // Guests are handed to Navigator, and no request is sent.
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.example/app/api/author/follow");
        request.addParam("userId", String.valueOf(feed.author.authorId));
        request.addParam("userType", String.valueOf(feed.author.authorType));
        request.addParam("userKey", feed.author.userNameUrlKey);
        request.setType(new TypeToken<BaseModel>() {
        }.getType());
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                if (!isAdded()) {
                    return;
                }
                // On success the author is marked as followed locally, the button is hidden and
                // the author id is broadcast.
                if (response.getCode() == BaseModel.CODE_SUCCESS) {
                    feed.isFollowAuthor = 1;
                    followButtonView.setVisibility(View.GONE);
                    EventBus.getDefault().post(new FollowChangedEvent(String.valueOf(feed.author.authorId)));
                } else {
                    showToast(response.getMessage(), true);
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    showToast(R.string.toast_network_error, true);
                }
            }
        });
        request.execute();
    }

    void clickMainContent() {
        showCommentDialog();
    }

    void clickLikeButton() {
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }
        String id = String.valueOf(feed.id);
        // A feed holds at most one of like or dislike, because hasFeedFlag blocks any second tap.
        // So liking after disliking does nothing. The cache and the count change before the
        // request is sent.
        if (!InteractionFlagCache.getInstance().hasFeedFlag(id)) {
            InteractionFlagCache.getInstance().likeFeed(id);
            feed.upCount++;
            showCounts();
            ApiService.likeArticle(id);
        }
    }

    void clickDislikeButton() {
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }
        String id = String.valueOf(feed.id);
        // The same rule as clickLikeButton applies: an existing like or dislike flag blocks this
        // tap.
        if (!InteractionFlagCache.getInstance().hasFeedFlag(id)) {
            InteractionFlagCache.getInstance().dislikeFeed(id);
            feed.downCount++;
            showCounts();
            ApiService.dislikeArticle(id);
        }
    }

    void clickCommentCount() {
        showCommentDialog();
    }

    void clickCommentButton() {
        showCommentDialog();
    }

    void clickFailed() {
        // Retries the load after a failure.
        loadFeed();
    }

    void clickBackButton() {
        getActivity().finish();
    }

    void clickShareButton() {
        if (feed == null) {
            return;
        }
        // The share dialog gets a title and image chosen by CommentBuilder, the summary and the
        // feed url. The session then records a share type code and this feed's id.
        new ShareContentDialog(getContext(), CommentBuilder.getShareTitle(feed), feed.content.summary, feed.url,
                CommentBuilder.getShareImageUrl(feed), null).show();
        SessionCache.setShareContentType(3);
        SessionCache.setSharedArticleId(String.valueOf(feed.id));
    }

    /**
     * Used by the taps on the main content, the comment count and the comment button. It needs a
     * loaded feed and a logged-in user. This fragment, which implements
     * MediaUploader.UploadCallback, is given to the dialog, and onUploadComplete is where the
     * comment is finally sent.
     */
    private void showCommentDialog() {
        if (feed == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }
        commentDialog = new CommentInputDialog(this, this, getString(R.string.hint_comment));
        commentDialog.show();
    }

    /**
     * Runs once the dialog's uploads finish. The text and the anonymity flag are read from the
     * dialog now, not when the upload began. Each media list is sent as JSON only when non-empty,
     * and orderInfo only when non-empty.
     */
    @Override
    public void onUploadComplete(final List<ImageMetaBean> images, final List<VideoMetaBean> videos,
                                 final List<AudioMetaBean> audios, final String orderInfo) {
        // The progress indicator is dismissed in both listeners, but only while the fragment is
        // attached.
        showProgress(getString(R.string.progress_submit));
        final String text = commentDialog.getInputBarManager().commentInputView.getText().toString();
        final int isAnon = commentDialog.getInputBarManager().anonymousCheckboxView.isChecked() ? 1 : 0;
        RequestBuilder<StringModel> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.feedservice.example/huotui/comment/save");
        builder.addParam("articleId", feedId);
        builder.addParam("comment", text);
        builder.addParam("isAnon", String.valueOf(isAnon));
        if (images != null && images.size() > 0) {
            builder.addParam("imageInfos", new Gson().toJson(images));
        }
        if (videos != null && videos.size() > 0) {
            builder.addParam("videos", new Gson().toJson(videos));
        }
        if (audios != null && audios.size() > 0) {
            builder.addParam("audios", new Gson().toJson(audios));
        }
        if (!TextUtils.isEmpty(orderInfo)) {
            builder.addParam("orderInfo", orderInfo);
        }
        builder.setType(new TypeToken<StringModel>() {
        }.getType());
        builder.setListener(new Response.Listener<StringModel>() {
            @Override
            public void onResponse(StringModel response) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                if (response.getCode() == BaseModel.CODE_SUCCESS) {
                    // If the response data is not a number, the current time in milliseconds
                    // becomes the comment id, and the parse error is ignored.
                    long commentId = System.currentTimeMillis();
                    try {
                        commentId = Long.valueOf(response.getData());
                    } catch (Exception e) {
                    }
                    // The comment is built from the values just sent, not fetched back, and is
                    // then broadcast together with the feed id.
                    CommentBean comment = CommentBuilder.createComment(commentId, text, images, videos, audios,
                            orderInfo, isAnon);
                    feed.commentCount++;
                    showCounts();
                    EventBus.getDefault().post(new CommentSuccessEvent(feedId, comment));
                    // The input is cleared and the dialog closed only on success. On a server
                    // error the text stays for another try.
                    commentDialog.getInputBarManager().clear();
                    commentDialog.dismiss();
                } else {
                    showToast(response.getMessage(), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    dismissProgress();
                    showToast(R.string.toast_network_error, true);
                }
            }
        });
        builder.execute();
    }
}
