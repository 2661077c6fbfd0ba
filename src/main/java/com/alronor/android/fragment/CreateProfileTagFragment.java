package com.alronor.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import lib.common.android.request.RequestBuilder;
import lib.common.android.view.ViewUtils;

import com.alronor.android.R;
import com.alronor.android.bean.ChannelItemBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.view.TagsLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateProfileTagFragment extends BaseFragment {
    TextView nextStepButton;
    TagsLayout allTagContent;
    TagsLayout tagContent;

    Set<String> allTagNames = new HashSet<>();
    private Map<String, TextView> tagViews = new HashMap<>();
    List<String> selectedTags = new ArrayList<>();
    Set<String> selectedTagSet = new HashSet<>();
    UserProfileBean userProfile;

    private View.OnClickListener tagClickListener = new TagClickListener(this);

    private void loadSelectedTags() {
        String tagString = null;
        if (userProfile != null && userProfile.user != null) {
            tagString = userProfile.user.tag;
        }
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
                    TextView tagView = (TextView) ViewUtils.inflate(getContext(), R.layout.layout_profile_tag);
                    tagView.setText(tag);
                    tagContent.addView(tagView);
                    tagView.setOnClickListener(tagClickListener);
                    this.tagViews.put(tag, tagView);
                }
            }
        }

        updateNextStepButton();
    }

    private void loadAllTags() {
        RequestBuilder request = new RequestBuilder<>();
        request.setMethod(1);
        request.setUrl("http://api.backend.example/service/anon/channel/list");
        request.setType(new LoadChannelsRequestHandler(this).getType());
        request.setListener(new LoadChannelsResponseListener(this));
        request.setErrorListener(new LoadChannelsErrorListener(this));
        request.execute();
    }

    final void updateNextStepButton() {
        this.nextStepButton.setEnabled(this.selectedTags.size() >= 3);
    }

    private void saveTags() {
        if (this.selectedTags.size() < 3) {
            showToast(R.string.error_at_least_three_tags, true);
            return;
        }

        showProgress(getString(R.string.loading_default));
        String tags = TextUtils.join(",", this.selectedTags);

        RequestBuilder request = new RequestBuilder<>();
        request.setMethod(1);
        request.setUrl("https://api.backend.example/service/user/update");
        request.setType(new UpdateTagsRequestHandler(this).getType());
        request.addParam("uid", String.valueOf(this.userProfile.user.id));
        request.addParam("token", this.userProfile.token);
        request.addParam("salt", this.userProfile.salt);
        request.addParam("tag", tags);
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

        this.userProfile = (UserProfileBean) getExtra("extra_user_profile");

        loadSelectedTags();
        loadAllTags();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_profile_tag;
    }

    private void showAllTags(List<ChannelItemBean> channelItemBeans) {
        this.allTagContent.removeAllViews();

        if (channelItemBeans != null) {
            for (ChannelItemBean channelItemBean : channelItemBeans) {

                if (this.selectedTagSet.contains(channelItemBean.name)) {
                    continue;
                }

                this.allTagNames.add(channelItemBean.name);

                TextView tagView = (TextView) ViewUtils.inflate(getContext(), R.layout.layout_profile_tag);
                tagView.setText(channelItemBean.name);
                this.allTagContent.addView(tagView);
                tagView.setOnClickListener(this.tagClickListener);
                this.tagViews.put(channelItemBean.name, tagView);
            }
        }
    }

}
