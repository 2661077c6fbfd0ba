/*
 * Shows a paged, swipe-refreshable list of user-generated posts, lets the user comment on a post
 * or reply to a comment from an input dialog, and reports which posts were shown. Pages from the
 * paged loader pass through setAdapterData, which uses modelsById to merge a refresh or drop
 * repeated ids when appending; onSuccess then tags every row and, when ads are enabled, splices
 * feed ads between posts. Tap events from the event bus set replyFeed, replyComment and
 * replyToReply and open the dialog; onUploadComplete then picks submitComment or submitReply from
 * which target is set, and resetReplyState clears them on success. While the page is visible, a
 * runnable reposted every second reports each on-screen post id once.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.adapter.TemplateAdapter;
import com.alronor.android.api.UgcFeedRequest;
import com.alronor.android.bean.AudioMetaBean;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.CommentReplyBean;
import com.alronor.android.bean.FeedBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.bean.VideoMetaBean;
import com.alronor.android.cache.InteractionFlagCache;
import com.alronor.android.dialog.CommentInputDialog;
import com.alronor.android.event.CommentSuccessEvent;
import com.alronor.android.event.RemoveFeedEvent;
import com.alronor.android.event.ReplySuccessEvent;
import com.alronor.android.event.TapReplyCommentEvent;
import com.alronor.android.event.TapReplyFeedEvent;
import com.alronor.android.event.TapReplyReplyEvent;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.model.PageContentBean;
import com.alronor.android.model.TemplateType;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.upload.MediaUploader;
import com.alronor.base.fragment.BaseSwipeListFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.ListModel;
import com.alronor.base.model.Model;
import com.alronor.base.model.StringModel;
import com.alronor.base.view.recycler.ListItemDecoration;
import com.alronor.base.view.recycler.RecyclerAdapter;

import app.net.PagedLoader;
import app.net.RequestBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the upload callback, so the comment or reply request is built only when the uploader
 * hands over the media metadata lists.
 */
public class UgcFeedFragment extends BaseSwipeListFragment<UgcFeedBean> implements MediaUploader.UploadCallback {

    /**
     * Reply target state, set as a whole by the tap handlers: a post alone for a new comment, a
     * comment alone for a reply, or a comment plus a reply for a reply to a reply.
     */
    private UgcFeedBean replyFeed;
    private CommentBean replyComment;
    private CommentReplyBean replyToReply;
    private CommentInputDialog replyDialog;
    /**
     * Ids already handled by CollectReporter; nothing here ever clears the set, so each id is
     * reported at most once for the life of this fragment instance.
     */
    private HashSet<Long> reportedIds = new HashSet<>();
    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * reporter runs on that thread, where it reads the RecyclerView children.
     */
    private Handler handler = new Handler();
    /**
     * loaded feeds, keyed by feed id
     */
    protected HashMap<Long, Model<UgcFeedBean>> modelsById = new HashMap<>();

    /**
     * Created in onViewCreated only when isAdEnabled returns true; loadFeedAds dereferences it, so
     * ad loading must stay behind the same check.
     */
    private TTAdNative adNative;


    /**
     * Ads are off here; a subclass that returns true gets adNative created and an ad batch loaded
     * after every successful page.
     */
    protected boolean isAdEnabled() {
        return false;
    }

    /**
     * Index of the first ad slot, and the page size below which countAdSlots asks for no ads at
     * all.
     */
    protected int getAdInterval() {
        return 5;
    }


    /**
     * Called only after a successful submit, so a failed request keeps the dialog, its text and
     * the targets for another try.
     */
    private void resetReplyState() {
        replyFeed = null;
        replyComment = null;
        replyToReply = null;
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
    }

    /**
     * Priority order: the author of the reply being answered, then the author of the comment, then
     * the plain comment hint for a post-level comment.
     */
    private String getReplyHint() {
        String hint;
        if (replyToReply != null) {
            hint = getString(R.string.hint_reply_target, replyToReply.replier);
        } else if (replyComment != null) {
            hint = getString(R.string.hint_reply_target, replyComment.commentator);
        } else {
            hint = getString(R.string.hint_comment);
        }
        return hint;
    }

    private void showReplyDialog() {
        // A new dialog is built on every tap and replaces the field; the fragment is passed twice
        // to the constructor.
        replyDialog = new CommentInputDialog(this, this, getReplyHint());
        replyDialog.show();
    }

    private CollectReporter collectReporter = new CollectReporter();
    /**
     * Set once loadData really starts a load while visible; setUserVisibleHint reads it so the
     * deferred first load happens only once.
     */
    private boolean hasLoaded = false;


    /**
     * Polls the visible rows once a second and sends one report per post id, adding counters from
     * the cached model when there is one.
     */
    private class CollectReporter implements Runnable {

        /**
         * Returns early for signed-out users, but run still marks the id as reported, so posts
         * seen while signed out are not reported after signing in.
         */
        private void reportItemStats(final long contentId, Model<UgcFeedBean> model) {
            if (!AppPreferences.isLoggedIn()) {
                return;
            }
            RequestBuilder<BaseModel> requestBuilder = new RequestBuilder<>();
            requestBuilder.setMethod(Request.Method.POST);
            requestBuilder.setUrl("https://api.feedservice.example/huotui/app/collect/show");
            requestBuilder.addParam("id", String.valueOf(contentId));

            requestBuilder.setType(new TypeToken<BaseModel>() {
            }.getType());
            requestBuilder.setListener(new Response.Listener<BaseModel>() {
                @Override
                public void onResponse(BaseModel baseModel) {
                    if (baseModel != null) {
                        baseModel.getCode();
                    }
                }
            });
            requestBuilder.setErrorListener(error -> {
            });
            // The model is null when a row carries an id that modelsById does not hold; then only
            // the id is sent.
            if (model != null) {
                FeedBean content = model.getContent();
                // The request id is read from the model extras and sent only when non-empty.
                String reqId = (String) model.getExtra(Model.MODEL_EXTRA_REQ_ID);
                requestBuilder.addParam("readCount", String.valueOf(content.readCount));
                requestBuilder.addParam("upCount", String.valueOf(content.upCount));
                requestBuilder.addParam("commentCount", String.valueOf(content.commentCount));
                if (!TextUtils.isEmpty(reqId)) {
                    requestBuilder.addParam("reqId", reqId);
                }
                requestBuilder.addParam("source", "1");
            }
            // The request is fire-and-forget: the error listener is empty and the response changes
            // no state.
            requestBuilder.execute();
        }

        @Override
        public void run() {
            // The loop runs and reschedules itself only while the page is user-visible and has a
            // list; when either fails, the chain stops until onViewCreated or setUserVisibleHint
            // posts it again.
            if (getUserVisibleHint() && recyclerView != null) {
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View childView = recyclerView.getChildAt(i);
                    // Rows must carry their post id as a Long under R.id.view_tag; rows with no
                    // tag are skipped.
                    Object data = childView.getTag(R.id.view_tag);
                    if (data != null) {
                        Long dataId = (Long) data;
                        if (!reportedIds.contains(dataId)) {
                            Model<UgcFeedBean> model = modelsById.get(dataId);
                            reportItemStats(dataId, model);
                            reportedIds.add(dataId);
                        }
                    }
                }
                // Reposting itself makes a one-second poll; a post counts only if it is attached
                // to the list at one of these passes.
                handler.postDelayed(this, 1000);
            }
        }
    }


    @Override
    public void loadData() {
        // Pages that are not visible yet skip the load; setUserVisibleHint starts it later when
        // the page becomes visible.
        if (getUserVisibleHint()) {
            super.loadData();
            hasLoaded = true;
        }
    }

    /**
     * 设置请求列表的接口地址
     */
    @Override
    protected String getPageUrl() {
        String url;
        // Chosen when called; createDataLoader calls it while building the loader, so a change in
        // sign-in state takes effect only with a new loader.
        if (AppPreferences.isLoggedIn()) {
            url = "https://api.feedservice.example/huotui/feed/article/recommend/v3/list";
        } else {
            url = "https://api.feedservice.example/huotui/anon/feed/article/recommend/v3/list";
        }
        return url;
    }

    /**
     * 由子类提供具体的数据Model类型
     */
    @Override
    protected Type getItemType() {
        // Response shape: a content model wrapping a page whose items are UgcFeedBean.
        return new TypeToken<ContentModel<PageContentBean<UgcFeedBean>>>() {
        }.getType();
    }

    /**
     * 设置适配器
     */
    @Override
    protected RecyclerAdapter<Model<UgcFeedBean>> createAdapter() {
        return new TemplateAdapter<>();
    }

    /**
     * 设置ItemDecoration
     */
    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListItemDecoration();
    }

    /**
     * 设置数据转为Model的方式
     */
    @Override
    protected Model<UgcFeedBean> convertToModel(UgcFeedBean ugcFeedBean) {
        Model<UgcFeedBean> model = new Model<>(ugcFeedBean);
        // Every post row uses the UGC template; insertFeedAds tells ad rows apart from posts by
        // their ad template values.
        model.setTemplateType(TemplateType.UGC_FEED.getValue());
        return model;
    }

    /**
     * 设置数据加载器
     */
    @Override
    protected PagedLoader createDataLoader() {
        return new UgcFeedRequest(getPageUrl(), getItemType(), this, this, "feed_page_key");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdEnabled()) {
            TTAdManager adManager = TTAdSdk.getAdManager();
            adNative = adManager.createAdNative(getContext());
        }
        // Starts the reporting loop; if the page is not visible, the first run ends without
        // rescheduling.
        handler.post(collectReporter);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending run so the reporter does not keep reading a list whose view is gone.
        handler.removeCallbacks(collectReporter);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before the fragment is added, nothing loads here and hasLoaded stays false.
            if (!hasLoaded && isAdded()) {
                loadData();
            }
            handler.post(collectReporter);
        } else {
            // Hidden pages stop polling; the next time the page becomes visible, the loop is
            // posted again.
            handler.removeCallbacks(collectReporter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results go on; the request code is passed with the data so the dialog's
        // input bar can handle the returning screen.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (replyDialog != null) {
            replyDialog.getInputBarManager().onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onUploadComplete(List<ImageMetaBean> imageInfos, List<VideoMetaBean> videoInfos, List<AudioMetaBean> audioInfos, String orderInfo) {
        // A post target takes precedence; when neither target is set, the upload result is
        // dropped.
        if (replyFeed != null) {
            submitComment(imageInfos, videoInfos, audioInfos, orderInfo);
        } else if (replyComment != null) {
            submitReply(imageInfos, videoInfos, audioInfos, orderInfo);
        }
    }

    private void submitComment(final List<ImageMetaBean> imageInfos, final List<VideoMetaBean> videoInfos, final List<AudioMetaBean> audioInfos, final String orderInfo) {
        showProgress(getString(R.string.progress_submit));
        // Text and the anonymous flag are read when the request is built, so edits made after
        // tapping send are not included.
        final String comment = replyDialog.getInputBarManager().commentInputView.getText().toString();
        // Sent as 1 for anonymous and 0 otherwise; the same value goes into the locally built
        // comment.
        final int isAnon = replyDialog.getInputBarManager().anonymousCheckboxView.isChecked() ? 1 : 0;
        RequestBuilder<StringModel> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.setUrl("https://api.feedservice.example/huotui/comment/save");
        requestBuilder.addParam("articleId", String.valueOf(replyFeed.id));
        requestBuilder.addParam("comment", comment);
        requestBuilder.addParam("isAnon", String.valueOf(isAnon));
        requestBuilder.setType(new TypeToken<StringModel>() {
        }.getType());
        requestBuilder.setListener(new Response.Listener<StringModel>() {
            @Override
            public void onResponse(StringModel response) {
                // The response can arrive after the fragment is detached; then no UI is touched
                // and the state stays as it is.
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                if (response.getCode() == BaseModel.CODE_SUCCESS) {
                    // Fallback id is the current time in milliseconds; for example, if the data is
                    // "abc", Long.valueOf throws, the exception is swallowed and the timestamp is
                    // kept.
                    long commentId = System.currentTimeMillis();
                    try {
                        commentId = Long.valueOf(response.getData());
                    } catch (Exception e) {
                    }
                    CommentBean newCommentBean = CommentBuilder.createComment(commentId, comment, imageInfos, videoInfos, audioInfos, orderInfo, isAnon);
                    // Subscribers get the post id as text together with the locally built comment,
                    // so the new comment can be shown without a reload.
                    EventBus.getDefault().post(new CommentSuccessEvent(String.valueOf(replyFeed.id), newCommentBean));
                    // Cleared before resetReplyState because reset drops the dialog reference.
                    replyDialog.getInputBarManager().clear();
                    resetReplyState();
                } else {
                    showToast(response.getMessage(), true);
                }
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        });

        // Each media list is sent as Gson JSON only when non-empty; null and empty lists add no
        // parameter.
        if (imageInfos != null && imageInfos.size() > 0) {
            requestBuilder.addParam("imageInfos", new Gson().toJson(imageInfos));
        }
        if (videoInfos != null && videoInfos.size() > 0) {
            requestBuilder.addParam("videos", new Gson().toJson(videoInfos));
        }
        if (audioInfos != null && audioInfos.size() > 0) {
            requestBuilder.addParam("audios", new Gson().toJson(audioInfos));
        }
        if (!TextUtils.isEmpty(orderInfo)) {
            requestBuilder.addParam("orderInfo", orderInfo);
        }

        requestBuilder.execute();
    }

    private void submitReply(final List<ImageMetaBean> imageInfos, final List<VideoMetaBean> videoInfos, final List<AudioMetaBean> audioInfos, final String orderInfo) {
        showProgress(getString(R.string.progress_submit));
        final String content = replyDialog.getInputBarManager().commentInputView.getText().toString();
        final int isAnon = replyDialog.getInputBarManager().anonymousCheckboxView.isChecked() ? 1 : 0;
        RequestBuilder<StringModel> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.setUrl("https://api.feedservice.example/huotui/reply/save");
        // Replies are saved against the comment id; a reply to a reply also gets atReplyId below.
        requestBuilder.addParam("commentId", String.valueOf(replyComment.commentId));
        requestBuilder.addParam("content", content);
        requestBuilder.addParam("isAnon", String.valueOf(isAnon));
        requestBuilder.setType(new TypeToken<StringModel>() {
        }.getType());
        requestBuilder.setListener(new Response.Listener<StringModel>() {
            @Override
            public void onResponse(StringModel response) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                if (response.getCode() == BaseModel.CODE_SUCCESS) {
                    long replyId = System.currentTimeMillis();
                    try {
                        replyId = Long.valueOf(response.getData());
                    } catch (Exception e) {
                    }
                    // replyToReply is null for a direct reply to a comment and set when the user
                    // answered another reply.
                    CommentReplyBean replyBean = CommentBuilder.createReply(replyId, content, replyToReply, audioInfos, imageInfos, videoInfos, orderInfo, isAnon);
                    // Keyed by the comment id, so subscribers can attach the new reply under the
                    // right comment.
                    EventBus.getDefault().post(new ReplySuccessEvent(replyComment.commentId, replyBean));
                    replyDialog.getInputBarManager().clear();
                    resetReplyState();
                } else {
                    showToast(response.getMessage(), true);
                }
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        });
        // Only set by TapReplyReplyEvent; direct replies to a comment omit this parameter.
        if (replyToReply != null) {
            requestBuilder.addParam("atReplyId", String.valueOf(replyToReply.replyId));
        }
        if (audioInfos != null && audioInfos.size() > 0) {
            requestBuilder.addParam("audios", new Gson().toJson(audioInfos));
        }
        if (imageInfos != null && imageInfos.size() > 0) {
            requestBuilder.addParam("imageInfos", new Gson().toJson(imageInfos));
        }
        if (videoInfos != null && videoInfos.size() > 0) {
            requestBuilder.addParam("videos", new Gson().toJson(videoInfos));
        }
        if (!TextUtils.isEmpty(orderInfo)) {
            requestBuilder.addParam("orderInfo", orderInfo);
        }
        requestBuilder.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TapReplyFeedEvent event) {
        // Only a resumed and visible instance reacts, so when several instances receive the same
        // tap event, only the page on screen opens a dialog.
        if (isResumed() && getUserVisibleHint()) {
            replyFeed = event.getUgcFeedBean();
            replyComment = null;
            replyToReply = null;
            showReplyDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TapReplyCommentEvent event) {
        if (isResumed() && getUserVisibleHint()) {
            replyFeed = null;
            replyComment = event.getCommentBean();
            replyToReply = null;
            showReplyDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TapReplyReplyEvent event) {
        if (isResumed() && getUserVisibleHint()) {
            replyFeed = null;
            replyComment = event.getCommentBean();
            replyToReply = event.getReplyBean();
            showReplyDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveFeedEvent event) {
        // Linear scan comparing ids as text; only the first match is removed, and an unknown id
        // changes nothing. modelsById keeps the entry, so later pages still skip that id.
        int size = adapter.getDataCount();
        int position = -1;
        for (int i = 0; i < size; i++) {
            Model<UgcFeedBean> model = adapter.getItem(i);
            if (TextUtils.equals(event.feedId, String.valueOf(model.getContent().id))) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            adapter.removeItems(position, 1);
        }
    }

    /**
     * Example with interval 5: a page of 16 gives (16 - 5) / 5 + 1 = 3 slots, 5 gives 1, and 4
     * gives 0.
     */
    private int countAdSlots(int pageSize) {
        if (pageSize < getAdInterval()) {
            return 0;
        }
        return (pageSize - getAdInterval()) / 5 + 1;
    }

    /**
     * Unknown image modes fall back to the small ad template.
     */
    private int getAdTemplateType(int imageMode) {
        if (imageMode == TTAdConstant.IMAGE_MODE_SMALL_IMG) {
            return TemplateType.AD_ITEM_SMALL.getValue();
        } else if (imageMode == TTAdConstant.IMAGE_MODE_LARGE_IMG) {
            return TemplateType.AD_ITEM_LARGE.getValue();
        } else if (imageMode == TTAdConstant.IMAGE_MODE_GROUP_IMG) {
            return TemplateType.AD_ITEM_GROUP.getValue();
        }
        return TemplateType.AD_ITEM_SMALL.getValue();
    }

    /**
     * Mirrors getAdTemplateType, with the same small fallback for unknown modes.
     */
    private int getContentType(int imageMode) {
        if (imageMode == TTAdConstant.IMAGE_MODE_SMALL_IMG) {
            return FeedBean.FEED_AD_SMALL;
        } else if (imageMode == TTAdConstant.IMAGE_MODE_LARGE_IMG) {
            return FeedBean.FEED_AD_LARGE;
        } else if (imageMode == TTAdConstant.IMAGE_MODE_GROUP_IMG) {
            return FeedBean.FEED_AD_GROUP;
        }
        return FeedBean.FEED_AD_SMALL;
    }

    /**
     * Asks for three ads at 640 by 320. The flag only sets the order in which ads are pooled in
     * insertFeedAds.
     */
    private void loadFeedAds(final boolean needInsertImmediately) {
        if (!isAdded()) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("907449336")
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .build();
        // Load errors are ignored and not retried.
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // The ads can arrive after the fragment is detached; then they are dropped.
                if (!isAdded()) {
                    return;
                }
                insertFeedAds(list, needInsertImmediately);
            }
        });
    }

    /**
     * Takes every ad row out of the list, pools those ads with the new batch, and puts ads back at
     * spaced positions among the remaining posts. When the flag is false, the new ads come first
     * in the pool; when it is true, the ads already shown come first.
     */
    private void insertFeedAds(List<TTFeedAd> adList, boolean needInsertImmediately) {
        if (adList == null || adList.isEmpty()) {
            return;
        }
        List<TTFeedAd> ttFeedAdList = new ArrayList<>();
        if (!needInsertImmediately) {
            ttFeedAdList.addAll(adList);
        }
        int itemCount = adapter.getDataCount();
        // 记录广告信息
        for (int i = 0; i < itemCount; i++) {
            Model<UgcFeedBean> model = adapter.getItem(i);
            if (model.getContent().feedAd != null) {
                ttFeedAdList.add(model.getContent().feedAd);
                // Removes from the backing list and steps the index back, so the row that shifts
                // into this position is not skipped.
                adapter.getData().remove(i);
                itemCount--;
                i--;
            }
        }
        if (needInsertImmediately) {
            ttFeedAdList.addAll(adList);
        }
        // The quota is computed from the post rows alone, since all ad rows have just been
        // removed.
        int adQuota = countAdSlots(adapter.getDataCount());
        int adIndex = 0;
        int prevAdPos = -1;
        boolean hasInsertedAd = false;
        for (int i = 0; i < adapter.getDataCount(); i++) {
            int templateType = adapter.getItem(i).getTemplateType();
            // Relies on the ad template values from AD_ITEM_SMALL to AD_ITEM_GROUP forming one
            // contiguous range.
            if (templateType >= TemplateType.AD_ITEM_SMALL.getValue() && templateType <= TemplateType.AD_ITEM_GROUP.getValue()) {
                prevAdPos = i;
                continue;
            }
            // first ad goes at the interval position, later ones once the gap since the last ad reaches 6
            if (i - prevAdPos < 6 && !(prevAdPos == -1 && i == getAdInterval())) {
                continue;
            }

            // Example with interval 5: the first ad goes at index 5, pushing that post to 6; the
            // next is placed at i = 11, where 11 - 5 reaches 6, so five posts sit between ads.
            TTFeedAd ad = ttFeedAdList.get(adIndex);
            adIndex++;
            hasInsertedAd = true;
            prevAdPos = i;
            FeedBean feedBean = new FeedBean();
            feedBean.contentType = getContentType(ad.getImageMode());
            feedBean.feedAd = ad;
            // A raw Model is used because the content is a plain FeedBean, not a UgcFeedBean.
            Model adModel = new Model<>(feedBean);
            adModel.setTemplateType(getAdTemplateType(ad.getImageMode()));
            adModel.putExtra(Model.MODEL_EXTRA_TIME, System.currentTimeMillis());
            // Ad rows are tagged "pk", while onSuccess tags rows "ugc".
            adModel.putExtra(Model.MODEL_EXTRA_PAGE, "pk");
            adapter.getData().add(i, adModel);
            // Stops once the pool runs out, so later slots stay empty.
            if (adIndex >= ttFeedAdList.size()) {
                break;
            }
        }
        if (hasInsertedAd) {
            // One full refresh covers the inserts, which are made directly on the data list.
            adapter.notifyDataSetChanged();
        }
        // Example: 16 posts give 3 slots; a pool of 2 ads triggers another batch, which is
        // inserted with the ads already placed first in the pool.
        if (adQuota > ttFeedAdList.size()) {
            loadFeedAds(true);
        }
    }

    @Override
    protected void setAdapterData(List<Model<UgcFeedBean>> data, boolean refresh) {
        // Appended pages lose ids that are already loaded or that the user marked as disliked.
        if (!refresh) {
            List<Model<UgcFeedBean>> newFeeds = filterNewFeeds(data);
            adapter.appendData(newFeeds);
        } else {
            // On refresh the new page comes first, followed by previously loaded rows whose ids
            // are not in it, so a refresh prepends without dropping posts already shown.
            List<Model<UgcFeedBean>> newList = new ArrayList<>();
            newList.addAll(data);
            HashSet<Long> newFeedIds = new HashSet<>();
            for (Model<UgcFeedBean> model : data) {
                newFeedIds.add(model.getContent().id);
                modelsById.put(model.getContent().id, model);
            }
            for (int i = 0; i < adapter.getDataCount(); i++) {
                Model<UgcFeedBean> model = adapter.getItem(i);
                if (!newFeedIds.contains(model.getContent().id)) {
                    newList.add(model);
                }
            }
            adapter.setData(newList);
            // Jumps to the top so the refreshed posts are seen first.
            recyclerView.scrollToPosition(0);
            if (data.size() > 0) {
                footerView.setText("");
            } else {
                footerView.setText("");
            }
        }
    }

    @Override
    public void onSuccess(ListModel response, boolean fromCache) {
        // After the base handling, every row in the adapter, old and new, gets the "ugc" page tag.
        super.onSuccess(response, fromCache);
        for (int i = 0; i < adapter.getDataCount(); i++) {
            Model<UgcFeedBean> model = adapter.getItem(i);
            model.putExtra(Model.MODEL_EXTRA_PAGE, "ugc");
        }
        if (isAdEnabled()) {
            // fromCache is passed as the pooling-order flag: true keeps ads already shown ahead of
            // the new batch, false puts the new batch first.
            loadFeedAds(fromCache);
        }
    }

    private List<Model<UgcFeedBean>> filterNewFeeds(List<Model<UgcFeedBean>> data) {
        List<Model<UgcFeedBean>> newList = new ArrayList<>();
        for (Model<UgcFeedBean> model : data) {
            long modelId = model.getContent().id;
            // Ids are recorded only when a post is kept, so a disliked id is checked against the
            // dislike cache again on every page.
            if (!modelsById.containsKey(modelId) && !InteractionFlagCache.getInstance().isFeedDisliked(String.valueOf(modelId))) {
                newList.add(model);
                modelsById.put(model.getContent().id, model);
            }
        }
        return newList;
    }
}
