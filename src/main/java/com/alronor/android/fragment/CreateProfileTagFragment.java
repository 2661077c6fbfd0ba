/*
 * Profile setup step where the user picks interest tags. Tags already saved on the user appear in
 * the selected area, and channel names from the channel list that are not already selected appear
 * in the other area. Tapping a tag moves its view between the two TagsLayouts and updates
 * selectedTags and selectedTagSet together. The next button is enabled only with three or more
 * tags. Saving posts the tags as one comma-joined string, and on a true result the profile is
 * updated, saved, posted on EventBus and the activity finishes with RESULT_OK.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.RequestBuilder;
import lib.base.res.util.ViewInflater;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import com.alronor.android.R;
import com.alronor.android.bean.ChannelItemBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.view.TagsLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CreateProfileTagFragment extends BaseFragment {
    TextView nextStepButton;
    TagsLayout allTagContent;
    TagsLayout tagContent;

    Set<String> allTagNames = new HashSet<>();
    private Map<String, TextView> tagViews = new HashMap<>();
    /**
     * selectedTags keeps selection order for the saved string; selectedTagSet gives fast
     * membership tests. Both are always changed together.
     */
    List<String> selectedTags = new ArrayList<>();
    Set<String> selectedTagSet = new HashSet<>();
    UserProfileBean userProfile;

    /**
     * One shared listener for every tag view; it identifies the tag by the view's text.
     */
    private View.OnClickListener tagClickListener = new TagClickListener(this);

    /**
     * Reads the comma-separated user.tag. Example: "music,,travel" gives the selected tags music
     * and travel, since empty pieces are skipped. When the profile or its tag is empty, both
     * collections are cleared but views already in tagContent are left as they are.
     */
    private void loadSelectedTags() {
        String tagString = null;
        if (userProfile != null && userProfile.user != null) {
            tagString = userProfile.user.tag;
        }
        selectedTags.clear();
        selectedTagSet.clear();
        if (!TextUtils.isEmpty(tagString)) {
            tagContent.removeAllViews();
            String[] tags = tagString.split(",");
            if (tags != null) {
                for (String tag : tags) {
                    if (TextUtils.isEmpty(tag)) {
                        continue;
                    }
                    this.selectedTags.add(tag);
                    this.selectedTagSet.add(tag);
                    TextView tagView = (TextView) ViewInflater.inflate(getContext(), R.layout.layout_profile_tag);
                    tagView.setText(tag);
                    tagContent.addView(tagView);
                    tagView.setOnClickListener(tagClickListener);
                    this.tagViews.put(tag, tagView);
                }
            }
        }

        // Called here too, so the button reflects the loaded count before any click.
        updateNextStepButton();
    }

    private void loadAllTags() {
        RequestBuilder request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.backend.example/service/anon/channel/list");
        request.setType(new LoadChannelsResponseType(this).getType());
        request.setListener(new LoadChannelsResponseListener(this));
        request.setErrorListener(new LoadChannelsErrorListener(this));
        request.execute();
    }

    /**
     * Three is the minimum, matching the check in saveTags.
     */
    final void updateNextStepButton() {
        this.nextStepButton.setEnabled(this.selectedTags.size() >= 3);
    }

    private void saveTags() {
        // The button is already disabled below three, but saveTags checks again and shows a toast
        // instead of sending.
        if (this.selectedTags.size() < 3) {
            showToast(R.string.error_at_least_three_tags, true);
            return;
        }

        showProgress(getString(R.string.loading_default));
        // Example: selecting travel and then music produces "travel,music".
        String tags = TextUtils.join(",", this.selectedTags);

        RequestBuilder request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.backend.example/service/user/update");
        request.setType(new UpdateTagsResponseType(this).getType());
        // userProfile and its user must be non-null here; both come from the extra_user_profile
        // argument.
        request.addParam("uid", String.valueOf(this.userProfile.user.id));
        request.addParam("token", this.userProfile.token);
        request.addParam("salt", this.userProfile.salt);
        request.addParam("tag", tags);
        // The joined string goes to the listener, so the stored profile gets exactly what was sent
        // even if the selection changes while the request is in flight.
        request.setListener(new UpdateTagsResponseListener(this, tags));
        request.setErrorListener(new UpdateTagsErrorListener(this));
        request.execute();
    }

    void clickNextStepButton() {
        saveTags();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.userProfile = (UserProfileBean) getSerializableArg("extra_user_profile");

        // Selected tags load first and synchronously, so selectedTagSet is filled before the
        // asynchronous channel list arrives and showAllTags filters against it.
        loadSelectedTags();
        loadAllTags();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_profile_tag;
    }

    private void showAllTags(List<ChannelItemBean> channelItemBeans) {
        this.allTagContent.removeAllViews();

        if (channelItemBeans != null) {
            for (ChannelItemBean channelItemBean : channelItemBeans) {

                // Skips names already selected, so a tag never appears in both areas.
                if (this.selectedTagSet.contains(channelItemBean.name)) {
                    continue;
                }

                this.allTagNames.add(channelItemBean.name);

                TextView tagView = (TextView) ViewInflater.inflate(getContext(), R.layout.layout_profile_tag);
                tagView.setText(channelItemBean.name);
                this.allTagContent.addView(tagView);
                tagView.setOnClickListener(this.tagClickListener);
                this.tagViews.put(channelItemBean.name, tagView);
            }
        }
    }

    /**
     * 点击标签：已选的移回全部标签，未选的加入已选
     */
    static class TagClickListener implements View.OnClickListener {
        private final CreateProfileTagFragment fragment;

        TagClickListener(CreateProfileTagFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            String tag = ((TextView) view).getText().toString();
            ((ViewGroup) view.getParent()).removeView(view);
            // Set.remove returns true only when the tag was selected, and that result decides
            // which way the view moves.
            if (fragment.selectedTagSet.remove(tag)) {
                fragment.selectedTags.remove(tag);
                fragment.allTagContent.addView(view);
            } else {
                fragment.selectedTagSet.add(tag);
                fragment.selectedTags.add(tag);
                fragment.tagContent.addView(view);
            }
            fragment.updateNextStepButton();
        }
    }

    static class LoadChannelsResponseType extends TypeToken<ContentModel<List<ChannelItemBean>>> {
        LoadChannelsResponseType(CreateProfileTagFragment fragment) {
        }
    }

    static class LoadChannelsResponseListener implements Response.Listener<ContentModel<List<ChannelItemBean>>> {
        private final CreateProfileTagFragment fragment;

        LoadChannelsResponseListener(CreateProfileTagFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(ContentModel<List<ChannelItemBean>> response) {
            if (!fragment.isAdded()) {
                return;
            }
            if (response.getCode() == BaseModel.CODE_SUCCESS) {
                fragment.showAllTags(response.getData());
            } else {
                fragment.showToast(response.getMessage(), true);
            }
        }
    }

    static class LoadChannelsErrorListener extends ErrorToastListener {
        LoadChannelsErrorListener(CreateProfileTagFragment fragment) {
            super(fragment, R.string.toast_network_error);
        }
    }

    static class UpdateTagsResponseType extends TypeToken<ContentModel<Boolean>> {
        UpdateTagsResponseType(CreateProfileTagFragment fragment) {
        }
    }

    /**
     * 标签保存成功：更新保存的资料并通知，然后关闭引导
     */
    static class UpdateTagsResponseListener implements Response.Listener<ContentModel<Boolean>> {
        private final CreateProfileTagFragment fragment;
        private final String tags;

        UpdateTagsResponseListener(CreateProfileTagFragment fragment, String tags) {
            this.fragment = fragment;
            this.tags = tags;
        }

        @Override
        public void onResponse(ContentModel<Boolean> response) {
            if (!fragment.isAdded()) {
                return;
            }
            fragment.dismissProgress();
            // Both a success code and a true data flag are required; a null or false flag shows
            // the server message instead.
            if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null && response.getData()) {
                fragment.userProfile.user.tag = tags;
                AppPreferences.saveUserProfile(fragment.userProfile);
                // Posts the updated profile object on the default EventBus for any subscribers.
                EventBus.getDefault().post(fragment.userProfile);
                fragment.getActivity().setResult(Activity.RESULT_OK);
                fragment.getActivity().finish();
            } else {
                fragment.showToast(response.getMessage(), true);
            }
        }
    }

    static class UpdateTagsErrorListener extends ErrorToastListener {
        UpdateTagsErrorListener(CreateProfileTagFragment fragment) {
            super(fragment, R.string.toast_network_error);
        }
    }
}
