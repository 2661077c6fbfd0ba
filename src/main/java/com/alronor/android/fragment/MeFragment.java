/*
 * Shows the profile tab: name, avatar, wallet coin count and amount, and follow, fan, like and
 * invite counts, with a guest layout when no one is logged in. Login state is read from
 * AppPreferences at each entry point, and the profile cached there supplies the user id and
 * nickname for requests and navigation. Data reaches the views through ApiService fetch calls, the
 * author-info request made here, and EventBus handlers that run on the main thread. Click
 * handlers, wired by the binding class, route guests one way and logged-in users another, some
 * with extras or a request code that onActivityResult checks later.
 */
package com.alronor.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.AuthorInfoBean;
import com.alronor.android.bean.InviteInfoBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.bean.WalletCoinBean;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.ImageUtils;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.prefs.SessionCache;
import com.alronor.android.router.Navigator;
import com.alronor.base.event.UpdatePageUrlEvent;
import com.alronor.base.fragment.LazyLoadFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的标签页
 */

public class MeFragment extends LazyLoadFragment {
    /**
     * The view fields are assigned by MeFragment_ViewBinding and set back to null by its unbind,
     * so no code may touch them after unbinding.
     */
    ImageView avatarView;
    TextView nameView;
    TextView descriptionView;

    TextView followedCountView;
    TextView followerCountView;
    TextView likedCountView;
    TextView bubbleCountView;
    TextView inviteCountView;
    TextView bubbleMoneyView;
    RelativeLayout cashoutPanelView;

    @Override
    protected int getLayoutResId() {
        return R.layout.me_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Renders the cached state at once, so the tab has content before any network data
        // arrives.
        if (AppPreferences.isLoggedIn()) {
            showUserProfile();
        } else {
            showGuestProfile();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 is the one clickCashout passes, so returning from that screen refreshes only the
        // coins. Code 3 comes from clickTaskPanel and refreshes both user info and coins. Any
        // other code is ignored.
        if (requestCode == 2) {
            ApiService.fetchCoinInfo();
        } else if (requestCode == 3) {
            ApiService.fetchUserInfo();
            ApiService.fetchCoinInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the tab becomes visible to a logged-in user, coin info and author counts are
        // requested again. Guests trigger nothing here.
        if (isVisibleToUser && AppPreferences.isLoggedIn()) {
            ApiService.fetchCoinInfo();
            loadAuthorInfo();
        }
    }

    /**
     * Full refresh: the cached profile is drawn first, then user, coin and author requests go out.
     * Guests get the placeholder layout instead. This method is also what the UpdatePageUrlEvent
     * handler calls.
     */
    @Override
    public void loadData() {
        if (AppPreferences.isLoggedIn()) {
            showUserProfile();
            ApiService.fetchUserInfo();
            ApiService.fetchCoinInfo();
            loadAuthorInfo();
        } else {
            showGuestProfile();
        }
    }

    /**
     * 显示游客个人信息
     */
    private void showGuestProfile() {
        // Hides the cashout panel and fills in default name, description and avatar, and empty
        // values for the three follow and like counts. The coin, money and invite views are left
        // unchanged.
        cashoutPanelView.setVisibility(View.GONE);

        nameView.setText(R.string.profile_name_default);
        descriptionView.setText(R.string.profile_desc_default);
        avatarView.setImageResource(R.drawable.ic_default_avatar);

        followedCountView.setText(R.string.value_empty);
        followerCountView.setText(R.string.value_empty);
        likedCountView.setText(R.string.value_empty);
    }

    /**
     * 显示用户个人信息
     */
    private void showUserProfile() {
        // The description always shows a placeholder string here. Name and avatar come from the
        // stored profile, passed through the same handler that EventBus calls, so cached data and
        // fresh events are rendered the same way.
        cashoutPanelView.setVisibility(View.GONE);

        descriptionView.setText(R.string.profile_desc_placeholder);
        onMessageEvent(AppPreferences.getUserProfile());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletCoinBean wallet) {
        // A null event is ignored. The coin count is shown as a plain number, while the amount is
        // formatted through the wallet_coin_amount string resource.
        if (wallet == null) {
            return;
        }
        bubbleCountView.setText(String.valueOf(wallet.coin));
        bubbleMoneyView.setText(getString(R.string.wallet_coin_amount, wallet.amount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserProfileBean userProfile) {
        // Returns early when either the profile or its nested user is missing, so the previous
        // name and avatar stay in place.
        if (userProfile == null || userProfile.user == null) {
            return;
        }
        nameView.setText(userProfile.user.nickname);
        ImageLoader.loadImage(getContext(), userProfile.user.imageUrl, avatarView);
    }

    /**
     * 加载作者（用户）信息
     */
    private void loadAuthorInfo() {
        // Guards callers such as setUserVisibleHint, because the request below dereferences the
        // stored profile's user and its id.
        if (!AppPreferences.isLoggedIn()) {
            return;
        }

        RequestBuilder<ContentModel<AuthorInfoBean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/huotui/api/author/info");
        request.addParam("userId", AppPreferences.getUserProfile().user.id);
        request.addParam("userType", "");
        request.setType(new TypeToken<ContentModel<AuthorInfoBean>>(){}.getType());
        request.setListener(new Response.Listener<ContentModel<AuthorInfoBean>>() {
            @Override
            public void onResponse(ContentModel<AuthorInfoBean> response) {
                // A null response, a non-success code or null data leaves all four counts
                // unchanged. Failures are silent here, unlike in the invite request.
                if (response == null || response.getCode() != BaseModel.CODE_SUCCESS || response.getData() == null) {
                    return;
                }

                followedCountView.setText(String.valueOf(response.getData().followCount));
                followerCountView.setText(String.valueOf(response.getData().fansCount));
                likedCountView.setText(String.valueOf(response.getData().articleLikeCount));
                inviteCountView.setText(String.valueOf(response.getData().inviteUserCount));
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // errors are ignored here
            }
        });
        request.execute();
    }

    /**
     * Any page URL update reloads the whole tab through loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdatePageUrlEvent event) {
        loadData();
    }

    /**
     * Logged-in users open a route with their id as a string and user type 1. Guests open a route
     * with no extras.
     */
    void clickTopPanel() {
        if (AppPreferences.isLoggedIn()) {
            Bundle extras = new Bundle();
            extras.putString("extra_person_id", String.valueOf(AppPreferences.getUserProfile().user.id));
            extras.putInt("extra_user_type", 1);
            Navigator.openUriWithExtras(getContext(), "", extras);
        } else {
            Navigator.openUri(getContext(), "");
        }
    }

    /**
     * Guests are routed without extras and the method returns early. Logged-in users get the id as
     * a string plus the nickname, the same extras clickFollowerButton builds.
     */
    void clickFollowedButton() {
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }

        Bundle extras = new Bundle();
        extras.putString("extra_person_id", String.valueOf(AppPreferences.getUserProfile().user.id));
        extras.putString("extra_person_name", AppPreferences.getUserProfile().user.nickname);
        Navigator.openUriWithExtras(getContext(), "", extras);
    }

    void clickFollowerButton() {
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }

        Bundle extras = new Bundle();
        extras.putString("extra_person_id", String.valueOf(AppPreferences.getUserProfile().user.id));
        extras.putString("extra_person_name", AppPreferences.getUserProfile().user.nickname);
        Navigator.openUriWithExtras(getContext(), "", extras);
    }

    void clickLikedButton() {
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }

        Navigator.openUri(getContext(), "");
    }

    /**
     * Started for a result with request code 2, which onActivityResult answers with a coin
     * refresh. Both the cashout panel and the cashout button lead here.
     */
    void clickCashout() {
        if (AppPreferences.isLoggedIn()) {
            Navigator.openUriForResult(this, "", 2);
        } else {
            Navigator.openUri(getContext(), "");
        }
    }

    void clickInviteCount() {
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }

        Navigator.openUri(getContext(), "");
    }

    /**
     * Shows progress and fetches the invite share content. It then opens a share dialog with that
     * content's title, description, link and icon URL, plus the bundled share icon converted to a
     * bitmap.
     */
    void clickInviteButton() {
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }

        showProgress(getString(R.string.progress_wait));

        RequestBuilder<ContentModel<InviteInfoBean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/huotui/config/team/invite/info");
        request.setType(new TypeToken<ContentModel<InviteInfoBean>>(){}.getType());
        request.setListener(new Response.Listener<ContentModel<InviteInfoBean>>() {
            @Override
            public void onResponse(ContentModel<InviteInfoBean> response) {
                // A detached fragment skips everything, including dismissing the progress dialog.
                if (!isAdded()) {
                    return;
                }

                dismissProgress();

                // Toasts the server's message when a response exists, otherwise the network error
                // string. In both cases progress has already been dismissed.
                if (response == null || response.getCode() != BaseModel.CODE_SUCCESS || response.getData() == null) {
                    showToast(response != null ? response.getMessage() : getString(R.string.toast_network_error), true);
                    return;
                }

                ShareContentDialog shareContentDialog = new ShareContentDialog(getContext(),
                        response.getData().title,
                        response.getData().description,
                        response.getData().url,
                        response.getData().iconUrl,
                        ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.ic_share_48px)));
                shareContentDialog.show();

                // After the dialog is shown, records the pending share in SessionCache with a
                // blank article id and content type 11.
                SessionCache.setSharedArticleId("");
                SessionCache.setShareContentType(11);
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        });

        request.execute();
    }

    /**
     * Started for a result with request code 3, so returning from that screen refreshes both user
     * info and coins.
     */
    void clickTaskPanel() {
        if (AppPreferences.isLoggedIn()) {
            Navigator.openUriForResult(this, "", 3);
        } else {
            Navigator.openUri(getContext(), "");
        }
    }

    void clickSettingPanel() {
        if (AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
        } else {
            Navigator.openUri(getContext(), "");
        }
    }
}
