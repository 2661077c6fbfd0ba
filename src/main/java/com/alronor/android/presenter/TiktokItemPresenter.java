/*
 * Binds one feed item's video and its overlay controls to whichever view this presenter holds, and
 * the view's id picks the branch in onBind. Every branch reads the same UgcFeedBean from the
 * model. It then either fills the view (counts, cover, like state) or attaches a click handler
 * that calls the network, the navigator or the player. Sibling views coordinate through EventBus:
 * the full-screen toggle saves the clear-screen preference and posts an event that the comment
 * list and action button apply, and a StringEvent updates the share counter. The comment list
 * binds a header first and appends fetched comments later, once the request returns.
 */
package com.alronor.android.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.ModelBinder;
import app.net.RequestBuilder;
import com.alronor.base.util.NetworkUtil;

import cn.jzvd.Jzvd;
import cn.jzvd.JZDataSource;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.adapter.LoopingTemplateAdapter;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.FeedBean;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.bean.VideoMetaBean;
import com.alronor.android.cache.InteractionFlagCache;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.event.FollowChangedEvent;
import com.alronor.android.event.StringEvent;
import com.alronor.android.event.TapTiktokOpenEvent;
import com.alronor.android.event.VideoClearConfigEvent;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.ImageUtils;
import com.alronor.android.model.PageContentBean;
import com.alronor.android.model.TemplateType;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.prefs.SessionCache;
import com.alronor.android.router.Navigator;
import com.alronor.android.view.MyFeedJzvdStd;
import com.alronor.android.view.SmoothScrollLayout;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TikTok视频页面界面呈现处理
 */
public class TiktokItemPresenter extends ModelBinder {

    /**
     * Unregisters only for the three view ids that call register in onBind, so views with other
     * ids skip a call that has nothing to undo.
     */
    @Override
    public void unbind() {
        super.unbind();
        if (getView().getId() == R.id.share_button) {
            EventBus.getDefault().unregister(this);
        } else if (getView().getId() == R.id.comment_list) {
            EventBus.getDefault().unregister(this);
        } else if (getView().getId() == R.id.action_button) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread; only the share button reacts, and only when the event text equals
     * this item's feed id, so shares of other items leave this counter alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final StringEvent event) {
        final UgcFeedBean feedBean = (UgcFeedBean) getModel().getContent();

        if (getView().getId() == R.id.share_button) {
            if (TextUtils.equals(event.text, String.valueOf(feedBean.id))) {

                // The count is bumped locally without refetching; share_count is searched inside
                // the share button view, so it must be one of its descendants.
                feedBean.shareCount++;
                TextView shareTextView = getView().findViewById(R.id.share_count);
                shareTextView.setVisibility(feedBean.shareCount > 0 ? View.VISIBLE : View.GONE);
                shareTextView.setText(String.valueOf(feedBean.shareCount));
            }
        }
    }

    /**
     * Dispatches on the bound view's id; each branch assumes the view has the type it casts to
     * (player, pager, text or image view) and that the model content is a UgcFeedBean.
     */
    @Override
    protected void onBind(Model model) {
        final UgcFeedBean feedBean = (UgcFeedBean) model.getContent();

        if (getView().getId() == R.id.video_player) {
            MyFeedJzvdStd player = (MyFeedJzvdStd) getView();
            List<VideoMetaBean> videoUrls = feedBean.content.videoUrls;
            // Only the first video entry is used; with a null or empty list the player is left
            // untouched.
            if (videoUrls != null && videoUrls.size() > 0) {
                VideoMetaBean videoMeta = feedBean.content.videoUrls.get(0);
                JZDataSource ds = new JZDataSource(videoMeta.videoUrl, "");
                // Looping makes the clip restart by itself instead of stopping at the end.
                ds.looping = true;
                // Crops when height/width is above 1.5, tested without division. Example: 720x1280
                // gives 2560 > 2160, so CENTER_CROP; 1080x1080 gives 2160 > 3240, false, so
                // FIT_CENTER. Zero sizes fall back to FIT_CENTER.
                if (videoMeta.width > 0 && videoMeta.height > 0 && videoMeta.height * 2 > videoMeta.width * 3) {
                    player.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    player.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                ImageLoader.loadImage(getContext(), videoMeta.coverUrl, player.coverImage);
                player.setUp(ds, 0);
            }
        } else if (getView().getId() == R.id.full_button) {
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment list and action button are looked up as siblings under the same
                    // parent, so the layout must keep all three together.
                    View actionBar = ((View) getView().getParent()).findViewById(R.id.comment_list);
                    View clearButton = ((View) getView().getParent()).findViewById(R.id.action_button);
                    // Saves the new state before toggling: a visible list means clear mode is
                    // being entered, so true is stored, then the list hides and the action button
                    // appears.
                    AppPreferences.setClearVideoScreen(actionBar.getVisibility() == View.VISIBLE);
                    actionBar.setVisibility(actionBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    clearButton.setVisibility(clearButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    // Posted after the preference is written, because the subscribers reapply
                    // visibility by reading it.
                    EventBus.getDefault().post(new VideoClearConfigEvent());
                }
            });
        } else if (getView().getId() == R.id.share_button) {
            // Registered so StringEvent can update the share count; unbind undoes this.
            EventBus.getDefault().register(this);
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imageUrl = CommentBuilder.getShareImageUrl(feedBean);
                    // With an image URL the dialog waits for the asynchronous image load so it can
                    // carry a bitmap; without one it opens at once with a null bitmap.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoader.loadDrawable(getContext(), imageUrl, new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                Bitmap bitmap = ImageUtils.drawableToBitmap(resource);
                                shareFeed(feedBean, bitmap);
                            }
                        });
                    } else {
                        shareFeed(feedBean, null);
                    }
                }
            });
        } else if (getView().getId() == R.id.share_count) {
            // Zero or negative counts show the generic share label instead of a number.
            if (feedBean.shareCount > 0) {
                getTextView().setText(String.valueOf(feedBean.shareCount));
            } else {
                getTextView().setText(R.string.share);
            }
        } else if (getView().getId() == R.id.comment_button) {
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the comments is left to whoever subscribes to this event, which
                    // carries the whole feed.
                    EventBus.getDefault().post(new TapTiktokOpenEvent(feedBean));
                }
            });
        } else if (getView().getId() == R.id.comment_count) {
            getTextView().setText(String.valueOf(feedBean.commentCount));
        } else if (getView().getId() == R.id.like_button) {
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guests are routed through the navigator instead of liking.
                    if (!AppPreferences.isLoggedIn()) {
                        Navigator.openUri(getContext(), "");
                    } else {
                        String feedId = String.valueOf(feedBean.id);
                        // Likes are one-way: once the cache flags this feed, further taps do
                        // nothing, so repeated taps can't count twice.
                        if (!InteractionFlagCache.getInstance().hasFeedFlag(feedId)) {
                            // Connectivity is checked before any local change, so an offline tap
                            // leaves the cache, count and icon as they were.
                            if (!NetworkUtil.isConnected()) {
                                Toast.makeText(v.getContext(), R.string.toast_no_network, Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Cache, count and icon change before the request is sent, so the UI
                            // does not wait on the server; the request's outcome is not checked
                            // here. like_icon and like_count are searched inside the tapped view.
                            InteractionFlagCache.getInstance().likeFeed(feedId);
                            feedBean.upCount++;
                            v.findViewById(R.id.like_icon).setSelected(true);
                            TextView likeTotal = v.findViewById(R.id.like_count);
                            likeTotal.setText(String.valueOf(feedBean.upCount));
                            ApiService.likeArticle(feedId);
                        }
                    }
                }
            });
        } else if (getView().getId() == R.id.like_icon) {
            // Selection follows the local like cache, not a field of the feed.
            boolean liked = InteractionFlagCache.getInstance().isFeedLiked(String.valueOf(feedBean.id));
            getView().setSelected(liked);
        } else if (getView().getId() == R.id.like_count) {
            getTextView().setText(String.valueOf(feedBean.upCount));
        } else if (getView().getId() == R.id.avatar) {
            ImageLoader.loadPortrait(getContext(), feedBean.author.portrait, getImageView());
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The profile screen receives the author id, type and URL key under these
                    // extra keys.
                    Bundle extras = new Bundle();
                    extras.putString("extra_person_id", String.valueOf(feedBean.author.authorId));
                    extras.putInt("extra_user_type", feedBean.author.authorType);
                    extras.putString("extra_user_key", feedBean.author.userNameUrlKey);
                    Navigator.openUriWithExtras(getContext(), "", extras);
                }
            });
        } else if (getView().getId() == R.id.follow_button) {
            // Any value other than 1 counts as not following, so the button shows.
            if (feedBean.isFollowAuthor != 1) {
                getView().setVisibility(View.VISIBLE);
                getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AppPreferences.isLoggedIn()) {
                            Navigator.openUri(getContext(), "");
                        } else {
                            RequestBuilder<BaseModel> request = new RequestBuilder<>();
                            request.setMethod(Request.Method.POST);
                            request.setUrl("https://api.video.example/app/api/author/follow");
                            request.addParam("userId", String.valueOf(feedBean.author.authorId));
                            request.addParam("userType", String.valueOf(feedBean.author.authorType));
                            request.addParam("userKey", feedBean.author.userNameUrlKey);
                            request.setType(new TypeToken<BaseModel>() {
                            }.getType());
                            request.setListener(new Response.Listener<BaseModel>() {
                                @Override
                                public void onResponse(BaseModel response) {
                                    // Only a success code marks the author as followed, hides the
                                    // button and tells other views through FollowChangedEvent; any
                                    // other code shows the server message, or a generic error when
                                    // the body is null.
                                    if (response != null && response.getCode() == BaseModel.CODE_SUCCESS) {
                                        feedBean.isFollowAuthor = 1;
                                        getView().setVisibility(View.GONE);
                                        EventBus.getDefault().post(new FollowChangedEvent(String.valueOf(feedBean.author.authorId)));
                                    } else {
                                        Toast.makeText(getContext(), response != null ? response.getMessage() : getContext().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                            request.setErrorListener(new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Transport failures leave the button visible, so another tap
                                    // sends the request again.
                                    Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_LONG).show();
                                }
                            });
                            request.execute();
                        }
                    }
                });
            } else {
                getView().setVisibility(View.GONE);
            }
        } else if (getView().getId() == R.id.comment_list) {
            // Registered to receive VideoClearConfigEvent; unbind unregisters it.
            EventBus.getDefault().register(this);
            // Hidden while clear mode is saved as on; the action button uses the opposite rule, so
            // exactly one of the two shows.
            getView().setVisibility(AppPreferences.isClearVideoScreen() ? View.GONE : View.VISIBLE);
            SmoothScrollLayout pager = (SmoothScrollLayout) getView();
            LoopingTemplateAdapter adapter = (LoopingTemplateAdapter) pager.getAdapter();
            // The adapter is kept across rebinds and is created only the first time this pager is
            // bound.
            if (adapter == null) {
                adapter = new LoopingTemplateAdapter();
                pager.setAdapter(adapter);
            }
            // The header alone replaces the whole data set, dropping the previous feed's comments
            // before the new ones are fetched and appended.
            List models = new ArrayList();
            Model commentHeader = new Model(feedBean);
            commentHeader.setTemplateType(TemplateType.TIKTOK_COMMENT_HEADER.getValue());
            models.add(commentHeader);
            adapter.setData(models);

            loadComments(feedBean);
        } else if (getView().getId() == R.id.action_button) {
            EventBus.getDefault().register(this);
            getView().setVisibility(AppPreferences.isClearVideoScreen() ? View.VISIBLE : View.GONE);
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A selected button means playback is paused: a tap resumes it, or starts the
                    // sibling player when no player is current; a tap on an unselected button
                    // pauses. The selection flips after either path.
                    if (getView().isSelected()) {
                        if (Jzvd.CURRENT_JZVD == null) {
                            MyFeedJzvdStd feedJzvdStd = ((View) getView().getParent()).findViewById(R.id.video_player);
                            feedJzvdStd.startVideo();
                        } else {
                            Jzvd.goOnPlayOnResume();
                        }
                    } else {
                        Jzvd.goOnPlayOnPause();
                    }
                    getView().setSelected(!getView().isSelected());
                }
            });
        }
    }

    /**
     * Reapplies the saved preference after the full button toggles it; views bound later get the
     * same state from onBind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoClearConfigEvent event) {
        if (getView().getId() == R.id.comment_list) {
            getView().setVisibility(AppPreferences.isClearVideoScreen() ? View.GONE : View.VISIBLE);
        } else if (getView().getId() == R.id.action_button) {
            getView().setVisibility(AppPreferences.isClearVideoScreen() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fetches the first page of up to ten comments for this article. The signed-in or anonymous
     * endpoint is picked by login state, results go to showComments, and errors are dropped
     * without feedback.
     */
    private void loadComments(final UgcFeedBean feedBean) {
        RequestBuilder<ContentModel<PageContentBean<CommentBean>>> request = new RequestBuilder<>();
        request.setUrl(AppPreferences.isLoggedIn() ? "https://api.video.example/app/comment/list"
                : "https://api.video.example/app/anon/comment/list");

        request.setMethod(Request.Method.POST);
        request.setType(new TypeToken<ContentModel<PageContentBean<CommentBean>>>() {
        }.getType());
        request.addParam("page", "0");
        request.addParam("size", "10");
        request.setListener(new Response.Listener<ContentModel<PageContentBean<CommentBean>>>() {
            @Override
            public void onResponse(ContentModel<PageContentBean<CommentBean>> response) {
                // On a non-success code or a null response nothing is appended, so the list keeps
                // only its header.
                if (response != null && response.getCode() == BaseModel.CODE_SUCCESS) {
                    showComments(feedBean, response.getData().content);
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        request.addParam("articleId", String.valueOf(feedBean.id));
        request.execute();
    }

    /**
     * Runs when the request returns, by which time the view may hold another feed; the id check
     * keeps comments for a different feed out of this pager.
     */
    private void showComments(UgcFeedBean feedBean, List<CommentBean> comments) {
        Model model = getModel();
        if (model == null || comments == null) {
            return;
        }
        UgcFeedBean existFeedBean = (UgcFeedBean) model.getContent();
        if (existFeedBean.id == feedBean.id) {
            SmoothScrollLayout pager = (SmoothScrollLayout) getView();
            LoopingTemplateAdapter adapter = (LoopingTemplateAdapter) pager.getAdapter();
            List models = new ArrayList();
            // Each comment becomes a model tagged with its feed and position, for example the
            // third comment carries index 2.
            for (int i = 0; i < comments.size(); i++) {
                CommentBean commentBean = comments.get(i);
                Model commentModel = new Model(commentBean);
                commentModel.setTemplateType(TemplateType.TIKTOK_COMMENT_META.getValue());
                commentModel.putExtra(Model.MODEL_EXTRA_FEED, feedBean);
                commentModel.putExtra(Model.MODEL_EXTRA_INDEX, i);
                models.add(commentModel);
            }
            // Appends after the header, refreshes, then starts the pager scrolling; the raw list
            // is also stored on the model.
            adapter.appendData(models);
            adapter.notifyDataSetChanged();
            pager.startScroll();
            model.putExtra(Model.MODEL_EXTRA_COMMENTS, comments);
        }
    }

    /**
     * Shows the dialog with the feed's title, summary, URL, image URL and optional bitmap, then
     * records the share type and the article id in the session cache.
     */
    private void shareFeed(FeedBean feedBean, Bitmap bitmap) {
        ShareContentDialog shareContentDialog = new ShareContentDialog(
                getContext(),
                CommentBuilder.getShareTitle(feedBean),
                feedBean.content.summary,
                feedBean.url,
                CommentBuilder.getShareImageUrl(feedBean),
                bitmap);
        shareContentDialog.show();
        SessionCache.setShareContentType(3);
        SessionCache.setSharedArticleId(String.valueOf(feedBean.id));
    }
}
