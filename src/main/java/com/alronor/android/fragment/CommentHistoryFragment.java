/*
 * Lists comments tied to a user and lets the viewer reply to one of them. The base swipe list
 * fetches pages from one of two endpoints, chosen by login state, and getParams adds person, type
 * and key filters taken from the fragment arguments. A TapReplyCommentEvent from the event bus
 * stores the tapped comment and opens a reply dialog. When media from that dialog finishes
 * uploading, onUploadComplete calls sendReply, which posts the reply, broadcasts a
 * ReplySuccessEvent and closes the dialog. selectedComment and replyDialog are shared state that
 * must stay set from the tap until the reply response arrives.
 */
package com.alronor.android.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.adapter.TemplateAdapter;
import com.alronor.android.bean.AudioMetaBean;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.CommentReplyBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MyCommentBean;
import com.alronor.android.bean.VideoMetaBean;
import com.alronor.android.dialog.CommentInputDialog;
import com.alronor.android.event.ReplySuccessEvent;
import com.alronor.android.event.TapReplyCommentEvent;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.model.TemplateType;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.upload.MediaUploader;
import com.alronor.android.model.PageContentBean;
import com.alronor.base.fragment.BaseSwipeListFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;
import com.alronor.base.model.StringModel;
import com.alronor.base.view.recycler.ListItemDecoration;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.RequestBuilder;

/**
 * 评论列表
 */
public class CommentHistoryFragment extends BaseSwipeListFragment<MyCommentBean> implements MediaUploader.UploadCallback {

    /**
     * Non-null only while a reply dialog is open; sendReply reads the typed text and the anonymous
     * checkbox from it.
     */
    private CommentInputDialog replyDialog;
    /**
     * The comment being replied to. It is set on a tap and cleared on dismiss, so it must be
     * non-null whenever showReplyDialog or sendReply runs.
     */
    private CommentBean selectedComment;

    /**
     * 关闭回复对话框
     */
    private void dismissReplyDialog() {
        // Both fields are reset together, so the next tap starts with a fresh dialog and a fresh
        // target.
        selectedComment = null;
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
    }

    /**
     * 显示回复对话框
     */
    private void showReplyDialog() {
        // 显示对话框
        String hint = getString(R.string.hint_reply_target, selectedComment.commentator);
        // The hint above reads selectedComment.commentator, so the caller must set selectedComment
        // first, as onMessageEvent does.
        replyDialog = new CommentInputDialog(this, this, hint);
        replyDialog.show();
    }

    @Override
    protected RecyclerAdapter<Model<MyCommentBean>> createAdapter() {
        return new TemplateAdapter<>();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListItemDecoration();
    }

    @Override
    protected String getPageUrl() {
        // Logged-in users get their own comments, and everyone else gets the anonymous author-list
        // endpoint; getParams adds the user filters to either request.
        if (AppPreferences.isLoggedIn()) {
            return "https://api.service.example/huotui/comment/self/list";
        } else {
            return "https://api.service.example/huotui/anon/comment/author/list";
        }
    }

    @Override
    protected Type getItemType() {
        return new TypeToken<ContentModel<PageContentBean<MyCommentBean>>>() {
        }.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TapReplyCommentEvent event) {
        // 存储被选中的评论
        // 打开回复对话框
        if (isResumed() && getUserVisibleHint()) {
            // Only a resumed, user-visible instance reacts, so when several instances receive the
            // same event only the one on screen opens a dialog.
            selectedComment = event.getCommentBean();
            showReplyDialog();
        }
    }

    /**
     * 提交回复
     */
    private void sendReply(final List<ImageMetaBean> imageMetaBeans,
                           final List<VideoMetaBean> videoMetaBeans,
                           final List<AudioMetaBean> audioMetaBeans,
                           final String orderInfo) {
        // The progress indicator goes up before the request; both listeners dismiss it, unless the
        // fragment has already been detached.
        showProgress(getString(R.string.progress_submit));
        // Text and anonymity are read before the request, so the success handler builds the local
        // reply from exactly what was sent. For example, a checked box sends isAnon "1".
        final String content = replyDialog.getInputBarManager().commentInputView.getText().toString();
        final int isAnon = replyDialog.getInputBarManager().anonymousCheckboxView.isChecked() ? 1 : 0;
        RequestBuilder<StringModel> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.service.example/huotui/reply/save");
        builder.addParam("commentId", String.valueOf(selectedComment.commentId));
        builder.addParam("content", content);
        builder.addParam("isAnon", String.valueOf(isAnon));
        builder.setType(new TypeToken<StringModel>() {
        }.getType());
        builder.setListener(new Response.Listener<StringModel>() {
            @Override
            public void onResponse(StringModel response) {
                // Drops the response once detached, because toasts, resources and the dialog need
                // an attached fragment.
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                if (response.getCode() == BaseModel.CODE_SUCCESS) {
                    // Fallback id: if the response data does not parse as a long (for example null
                    // or "abc"), the current time in milliseconds is used, so the local reply
                    // still has an id.
                    long replyId = System.currentTimeMillis();
                    try {
                        replyId = Long.valueOf(response.getData());
                    } catch (Exception e) {
                        // 回复编号无效
                    }
                    // The reply is built locally from the submitted values instead of reloading
                    // the list. It is posted with the parent comment id so listeners receive it
                    // keyed to that comment.
                    CommentReplyBean reply = CommentBuilder.createReply(replyId, content, null,
                            audioMetaBeans, imageMetaBeans, videoMetaBeans,
                            orderInfo, isAnon);
                    EventBus.getDefault().post(new ReplySuccessEvent(selectedComment.commentId, reply));
                    // 清空上轮的评论数据
                    replyDialog.getInputBarManager().clearInput();
                    // The event above reads selectedComment, so dismissReplyDialog, which nulls
                    // it, must run after the post.
                    dismissReplyDialog();
                    showToast(R.string.toast_reply_success, true);
                } else {
                    // On a server-side failure the dialog and the typed text stay in place, so the
                    // user can retry.
                    showToast(response.getMessage(), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.operation_failed, true);
            }
        });
        // Media params are added after the listeners but before execute. Each list is sent as a
        // JSON array only when non-empty, so a null or empty list leaves its key out entirely.
        if (audioMetaBeans != null && audioMetaBeans.size() > 0) {
            builder.addParam("audios", new Gson().toJson(audioMetaBeans));
        }
        if (imageMetaBeans != null && imageMetaBeans.size() > 0) {
            builder.addParam("imageInfos", new Gson().toJson(imageMetaBeans));
        }
        if (videoMetaBeans != null && videoMetaBeans.size() > 0) {
            builder.addParam("videos", new Gson().toJson(videoMetaBeans));
        }
        // orderInfo is passed through as given, and only when it is neither null nor empty.
        if (!TextUtils.isEmpty(orderInfo)) {
            builder.addParam("orderInfo", orderInfo);
        }
        builder.execute();
    }

    @Override
    protected Model<MyCommentBean> convertToModel(MyCommentBean bean) {
        Model<MyCommentBean> model = new Model<>(bean);
        model.setTemplateType(TemplateType.COMMENT_HISTORY.getValue());
        return model;
    }

    @Override
    public Map<String, String> getParams(boolean refresh) {
        // Starts from the base paging params and adds optional filters; absent arguments leave the
        // key out. For example, extra_user_type 2 adds userType "2".
        Map<String, String> params = super.getParams(refresh);
        if (hasArg("extra_person_id")) {
            params.put("userId", getStringArg("extra_person_id"));
        }
        if (hasArg("extra_user_type")) {
            params.put("userType", String.valueOf(getIntArg("extra_user_type")));
        }
        if (hasArg("extra_user_key")) {
            params.put("userKey", getStringArg("extra_user_key"));
        }
        return params;
    }

    @Override
    public void onUploadComplete(List<ImageMetaBean> imageList, List<VideoMetaBean> videoList, List<AudioMetaBean> audioList, String goodsJson) {
        // The upload results become the reply's media, and the goods JSON becomes its orderInfo.
        sendReply(imageList, videoList, audioList, goodsJson);
    }
}
