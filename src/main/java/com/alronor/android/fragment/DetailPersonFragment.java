/*
 * Shows one person's profile: a header with avatar, introduction, a follow or edit button and an
 * optional age, gender, zodiac and city panel, above two tabs for that person's feed and comment
 * history. onViewCreated reads the person id, user type and key from the arguments and starts
 * fetchAuthorInfo. A successful response stores authorInfo, which refreshViews and the click
 * handlers read, and builds the tabs once. Follow and unfollow requests change authorInfo locally,
 * redraw the header and post a FollowChangedEvent, and two EventBus handlers refetch the profile
 * when it may have changed.
 */
package com.alronor.android.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.RequestBuilder;
import app.ui.tabs.TabPagerAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.AuthorInfoBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.event.FollowChangedEvent;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.ImageUtils;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.base.activity.ToolbarActivity;
import com.alronor.base.fragment.TabFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailPersonFragment extends TabFragment {

    /**
     * Package-visible so DetailPersonFragment_ViewBinding can assign these views and later set
     * them back to null.
     */
    ImageView avatarView;
    TextView briefView;
    TextView leftButtonView;
    TextView rightButtonView;
    LinearLayout infoPanelView;
    ImageView genderView;
    TextView ageView;
    TextView constellationView;
    TextView placeView;

    /**
     * Null until the first successful fetch; the click handlers check it before use, and
     * refreshViews assumes it is set.
     */
    private AuthorInfoBean authorInfo;

    /**
     * Copied from the fragment arguments in onViewCreated and sent with every request and to both
     * tabs.
     */
    private String personId;
    private int userType;
    private String userKey;

    @Override
    protected boolean isPageTrackingEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail_person;
    }

    /**
     * Fills the header from authorInfo and must run only after it is non-null: it is called after
     * a successful fetch and after follow or unfollow, which are reached only when authorInfo is
     * set.
     */
    private void refreshViews() {
        ((ToolbarActivity) getActivity()).setTitleText(authorInfo.userNickname);

        ImageLoader.loadImage(getContext(), authorInfo.userPortrait, avatarView);

        if (TextUtils.isEmpty(authorInfo.userIntroduction)) {
            briefView.setText(R.string.signature_empty);
        } else {
            briefView.setText(authorInfo.userIntroduction);
        }

        updateFollowButton();

        // Age acts as the switch for the whole info panel: with age 0 or below the panel is hidden
        // and gender, zodiac and city are not shown even when present.
        if (authorInfo.age > 0) {
            infoPanelView.setVisibility(View.VISIBLE);

            final int gender = authorInfo.sex;
            // Gender 1 and 0 both show the icon and differ only by its selected state, which the
            // drawable uses to pick its image; any other value, for example 2, hides the icon.
            if (gender == 1) {
                genderView.setVisibility(View.VISIBLE);
                genderView.setSelected(false);
            } else if (gender == 0) {
                genderView.setVisibility(View.VISIBLE);
                genderView.setSelected(true);
            } else {
                genderView.setVisibility(View.GONE);
            }

            // The age is formatted through a string resource, so age 23 becomes
            // R.string.age_format with 23 filled in.
            ageView.setText(getString(R.string.age_format, authorInfo.age));

            // Empty or null zodiac and city become an empty string so the views show nothing.
            final String constellation = !TextUtils.isEmpty(authorInfo.zodiac) ? authorInfo.zodiac : "";
            constellationView.setText(constellation);

            final String place = !TextUtils.isEmpty(authorInfo.city) ? authorInfo.city : "";
            placeView.setText(place);
        } else {
            infoPanelView.setVisibility(View.GONE);
        }
    }

    /**
     * Decides the left button's role; the right button is hidden in both branches.
     */
    private void updateFollowButton() {
        // The login check comes first so the stored profile is read only when a user is logged in.
        // A person id equal to the user's own id turns the left button into an edit-profile
        // button.
        if (AppPreferences.isLoggedIn() && TextUtils.equals(personId, AppPreferences.getUserProfile().user.id)) {
            leftButtonView.setSelected(false);
            leftButtonView.setVisibility(View.VISIBLE);
            leftButtonView.setText(R.string.edit_profile);
            rightButtonView.setVisibility(View.GONE);
        } else if (authorInfo != null) {
            leftButtonView.setVisibility(View.VISIBLE);
            rightButtonView.setVisibility(View.GONE);

            if (authorInfo.followType == 1) {
                leftButtonView.setSelected(false);
                leftButtonView.setText(R.string.followed);
            } else {
                leftButtonView.setSelected(true);
                leftButtonView.setText(R.string.follow);
            }
        }
    }

    /**
     * Both tabs share one argument bundle carrying the person id, user type and user key; a null
     * key is replaced by an empty string.
     */
    private List<TabPagerAdapter.TabInfo> createTabs() {
        List<TabPagerAdapter.TabInfo> items = new ArrayList<>();

        Bundle args = new Bundle();
        args.putString("extra_person_id", personId);
        args.putInt("extra_user_type", userType);
        args.putString("extra_user_key", TextUtils.isEmpty(userKey) ? "" : userKey);

        items.add(new TabPagerAdapter.TabInfo(getString(R.string.history_tab_feed), PersonFeedFragment.class, args));
        items.add(new TabPagerAdapter.TabInfo(getString(R.string.history_tab_comment), CommentHistoryFragment.class, args));

        return items;
    }

    /**
     * Builds the tabs only when none exist, so refreshes after each fetch or follow change do not
     * rebuild the pager.
     */
    private void loadTabs() {
        if (this.getTabCount() == 0) {
            setTabs(createTabs());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be read before fetchAuthorInfo, since the request sends personId,
        // userType and userKey.
        personId = getStringArg("extra_person_id");
        userType = getIntArg("extra_user_type");
        userKey = getStringArg("extra_user_key");

        fetchAuthorInfo();
    }

    /**
     * Opens the media viewer on the portrait; does nothing until authorInfo has loaded.
     */
    void clickAvatar() {
        if (authorInfo != null) {
            Bundle extras = new Bundle();

            // The viewer gets a single-item list holding the portrait, at index 0, along with the
            // avatar positions from ImageUtils.
            List<MediaMetaBean> medias = new ArrayList<>();
            ImageMetaBean image = new ImageMetaBean();
            image.imageUrl = authorInfo.userPortrait;
            medias.add(new MediaMetaBean(image));
            // The list travels as a Gson JSON string, and packViewPositions adds the avatar's
            // on-screen position for the viewer.
            extras.putString("extra_medias", new com.google.gson.Gson().toJson(medias));
            extras.putInt("extra_index", 0);

            extras.putStringArrayList("extra_positions", ImageUtils.packViewPositions(avatarView));

            Navigator.openUriWithExtras(getContext(), "alronor://screen/medias", extras);
            // Zero animation resources switch off the default activity transition for opening the
            // viewer.
            getActivity().overridePendingTransition(0, 0);
        }
    }

    void clickRightButton() {

    }

    /**
     * Handles the left button: a logged-out user is sent to login first, the owner goes to profile
     * editing with the stored profile passed as a serializable extra, and anyone else is followed
     * or unfollowed based on authorInfo.followType.
     */
    void clickLeftButton() {
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "alronor://login");
            return;
        }

        if (TextUtils.equals(personId, AppPreferences.getUserProfile().user.id)) {
            Bundle extras = new Bundle();
            extras.putSerializable("extra_user_profile", AppPreferences.getUserProfile());
            Navigator.openUriWithExtras(getContext(), "alronor://user_guide/create_basic", extras);
        } else if (authorInfo != null) {
            final int followType = authorInfo.followType;

            // Unfollowing requires confirming a dialog, while following sends at once; a
            // followType other than 0 or 1 does nothing.
            if (followType == 1) {
                new android.support.v7.app.AlertDialog.Builder(getContext())
                        .setMessage(R.string.alert_unfollow_title)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                unfollowAuthor(personId);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else if (followType == 0) {
                followAuthor(personId);
            }
        }
    }

    /**
     * Requests the profile for personId as a POST; a logged-in user gets the authenticated
     * endpoint, others the anonymous one.
     */
    private void fetchAuthorInfo() {
        final RequestBuilder<ContentModel<AuthorInfoBean>> request
                = new RequestBuilder<ContentModel<AuthorInfoBean>>();
        request.setMethod(Request.Method.POST);

        final String url = AppPreferences.isLoggedIn()
                ? "https://api.example/huotui/api/author/info"
                : "https://api.example/huotui/anon/author/info";
        request.setUrl(url);
        request.addParam("userId", personId);
        request.addParam("userType", String.valueOf(userType));
        request.setType(new TypeToken<ContentModel<AuthorInfoBean>>() {
        }.getType());
        request.setListener(new Response.Listener<ContentModel<AuthorInfoBean>>() {

            @Override
            public void onResponse(ContentModel<AuthorInfoBean> m) {
                // The response may arrive after the fragment is detached; returning here avoids
                // touching views or resources that are gone.
                if (!isAdded()) {
                    return;
                }

                // A null model, a non-success code or empty data leaves authorInfo and the screen
                // as they were.
                if (m == null || m.getCode() != BaseModel.CODE_SUCCESS || m.getData() == null) {
                    return;
                }

                authorInfo = m.getData();

                refreshViews();
                loadTabs();
            }
        });
        request.setErrorListener(new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // userKey is sent only when non-empty, and must be added before execute since the builder
        // reads its parameters then.
        if (!TextUtils.isEmpty(userKey)) {
            request.addParam("userKey", userKey);
        }

        request.execute();
    }

    /**
     * Sends a follow request for userId, using the same userType and optional userKey as the
     * profile fetch.
     */
    private void followAuthor(final String userId) {
        final RequestBuilder<BaseModel> request = new RequestBuilder<BaseModel>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.example/huotui/api/author/follow");
        request.addParam("userId", userId);
        request.addParam("userType", String.valueOf(userType));
        request.setType(new TypeToken<BaseModel>() {
        }.getType());
        request.setListener(new Response.Listener<BaseModel>() {

            @Override
            public void onResponse(BaseModel m) {
                if (!isAdded()) {
                    return;
                }

                // On success the local copy is changed instead of refetched: followType becomes 1
                // and fansCount rises by one, then the header redraws. The posted event tells
                // EventBus subscribers, including this class's handler, that this person's follow
                // state changed.
                if (m != null && m.getCode() == BaseModel.CODE_SUCCESS) {
                    authorInfo.followType = 1;
                    authorInfo.fansCount += 1;
                    refreshViews();

                    EventBus.getDefault().post(new FollowChangedEvent(userId));
                } else if (m != null) {
                    showToast(m.getMessage(), true);
                } else {
                    showToast(R.string.toast_network_error, true);
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                showToast(R.string.toast_network_error, true);
            }
        });

        if (!TextUtils.isEmpty(userKey)) {
            request.addParam("userKey", userKey);
        }

        request.execute();
    }

    /**
     * Mirrors followAuthor against the cancel endpoint and is reached only after the user confirms
     * the dialog.
     */
    private void unfollowAuthor(final String userId) {
        final RequestBuilder<BaseModel> request = new RequestBuilder<BaseModel>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.example/huotui/api/author/cancel/follow");
        request.addParam("userId", userId);
        request.addParam("userType", String.valueOf(userType));
        request.setType(new TypeToken<BaseModel>() {
        }.getType());
        request.setListener(new Response.Listener<BaseModel>() {

            @Override
            public void onResponse(BaseModel m) {
                if (!isAdded()) {
                    return;
                }

                if (m != null && m.getCode() == BaseModel.CODE_SUCCESS) {
                    authorInfo.followType = 0;
                    // The fan count never drops below zero: 5 becomes 4, while 0 stays 0.
                    authorInfo.fansCount = Math.max(authorInfo.fansCount - 1, 0);
                    refreshViews();

                    EventBus.getDefault().post(new FollowChangedEvent(userId));
                } else if (m != null) {
                    showToast(m.getMessage(), true);
                } else {
                    showToast(R.string.toast_network_error, true);
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                showToast(R.string.toast_network_error, true);
            }
        });

        if (!TextUtils.isEmpty(userKey)) {
            request.addParam("userKey", userKey);
        }

        request.execute();
    }

    /**
     * Runs on the main thread so the fetch's callback and view changes stay on the UI thread. A
     * posted UserProfileBean refetches only when this screen shows the logged-in user's own
     * profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserProfileBean value) {
        if (AppPreferences.isLoggedIn() && TextUtils.equals(personId, AppPreferences.getUserProfile().user.id)) {
            fetchAuthorInfo();
        }
    }

    /**
     * The owner's profile refetches on any follow change; another person's profile refetches only
     * when the event names that person's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowChangedEvent value) {
        if (AppPreferences.isLoggedIn() && TextUtils.equals(personId, AppPreferences.getUserProfile().user.id)) {
            fetchAuthorInfo();
        } else if (TextUtils.equals(personId, value.userId)) {
            fetchAuthorInfo();
        }
    }
}
