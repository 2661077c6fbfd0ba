/*
 * Binds a "liked video" row from a MyLikedBean, chosen by view id: the cover from the first video,
 * the like icon and count, and a like button. A tap on the button checks login, the interaction
 * cache and the network, then records the like in the cache, raises the bean's count, updates the
 * icon and count inside the button, and sends the like to the server. The cache is shared with the
 * icon's bind, so a rebind shows the same liked state.
 */
package com.alronor.android.presenter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.ModelBinder;
import com.alronor.base.util.NetworkUtil;

import com.alronor.android.R;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.MyLikedBean;
import com.alronor.android.bean.VideoMetaBean;
import com.alronor.android.cache.InteractionFlagCache;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.base.model.Model;

import java.util.List;

/**
 * 我喜欢的视频 presenter
 */
public class MyLikedVideoPresenter extends ModelBinder {

    @Override
    protected void onBind(final Model model) {
        final MyLikedBean liked = (MyLikedBean) model.getContent();
        // 视频封面
        if (getView().getId() == R.id.cover) {
            // Uses the first video's coverUrl; an empty or null list gets the default image.
            List<VideoMetaBean> videos = liked.toArticleInfo.content.videoUrls;
            if (videos != null && videos.size() > 0) {
                ImageLoader.loadImage(getContext(), liked.toArticleInfo.content.videoUrls.get(0).coverUrl, getImageView());
            } else {
                getImageView().setImageResource(R.drawable.bg_default_image);
            }
        } else if (getView().getId() == R.id.like_button) {
            // 点赞动作
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-out user is only navigated away; no like is recorded.
                    if (!AppPreferences.isLoggedIn()) {
                        // 未登录，先跳转
                        Navigator.openUri(getContext(), "");
                        return;
                    }
                    String feedId = String.valueOf(liked.toArticleInfo.id);
                    // Any earlier interaction with this feed makes the tap do nothing, so repeat
                    // taps cannot like twice.
                    if (!InteractionFlagCache.getInstance().hasFeedFlag(feedId)) {
                        // 未互动过，可以点赞。点赞前先判断网络状态，如果未连接网络，则弹出提示
                        if (!NetworkUtil.isConnected()) {
                            Toast.makeText(view.getContext(), R.string.toast_no_network, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // 记录互动状态
                        InteractionFlagCache.getInstance().likeFeed(feedId);
                        // The cache entry is made and the bean's count raised before the request,
                        // so a rebind shows the new state even before the server answers; if the
                        // request fails, the local state stays as it is.
                        liked.toArticleInfo.upCount += 1;
                        // 更新界面：点赞状态
                        view.findViewById(R.id.like_icon).setSelected(true);
                        // 更新界面：点赞计数
                        TextView likeCount = view.findViewById(R.id.like_count);
                        // findViewById searches the button and its children, so like_icon and
                        // like_count must be inside the like button or this gets null.
                        likeCount.setVisibility(View.VISIBLE);
                        likeCount.setText(String.valueOf(liked.toArticleInfo.upCount));
                        // 保存到服务端
                        ApiService.likeArticle(feedId);
                    }
                }
            });
        } else if (getView().getId() == R.id.like_icon) {
            // 是否喜欢
            getView().setSelected(InteractionFlagCache.getInstance().isFeedLiked(String.valueOf(liked.toArticleInfo.id)));
        } else if (getView().getId() == R.id.like_count) {
            // 点赞计数
            getView().setVisibility(liked.toArticleInfo.upCount <= 0 ? View.GONE : View.VISIBLE);
            // A count of 0 or less hides the view; after the first like it goes from 0 to 1 and is
            // shown.
            getTextView().setText(String.valueOf(liked.toArticleInfo.upCount));
        }
    }
}
