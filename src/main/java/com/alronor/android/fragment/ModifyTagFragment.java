/*
 * Lets the user choose profile tags from a fixed resource list plus custom tags, and saves them as
 * one comma-joined string. renderTags puts the starting tags in the selected layout and the
 * remaining predefined tags in the all-tags layout. Each click moves a tag view between the two
 * layouts and keeps selectedTagSet, selectedTagList and unselectedTags in step, while tagViews
 * holds one view per tag text. Every change calls markModified. On back press with changes, the
 * guide flow returns the joined list at once; otherwise a dialog offers to submit, which needs at
 * least three tags. The toolbar save item also submits.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.UserBean;
import com.alronor.android.router.Navigator;
import com.alronor.base.activity.ToolbarActivity;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import lib.base.res.util.ViewInflater;
import com.alronor.base.view.TagsLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户点击修改标签时显示该画面
 */
public class ModifyTagFragment extends BaseFragment {

    @BindView(R.id.all_tag_content)
    TagsLayout allTagContent;
    @BindView(R.id.tag_title)
    TextView tagTitle;
    @BindView(R.id.tag_content)
    TagsLayout tagContent;

    /**
     * Predefined tags from R.array.tags, loaded in onViewCreated before renderTags uses them.
     */
    private String[] allTags;
    private UserBean user;

    private Set<String> unselectedTags = new HashSet<>();
    /**
     * Used for fast membership checks; selectedTagList holds the same tags in selection order.
     */
    private Set<String> selectedTagSet = new HashSet<>();
    /**
     * Maps tag text to its single view, so re-adding a known tag moves that view instead of
     * inflating a duplicate.
     */
    private Map<String, TextView> tagViews = new HashMap<>();

    /**
     * Order here is the order of the joined string that gets saved or returned.
     */
    private List<String> selectedTagList = new ArrayList<>();
    private boolean fromGuide = false;

    @OnClick(R.id.add_tag_panel)
    void clickAddTag() {
        // Request code 1 is the one onActivityResult checks for a newly added tag.
        Navigator.openUriForResult(this, "", 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allTags = getResources().getStringArray(R.array.tags);
        user = (UserBean) getSerializableArg("extra_user");
        fromGuide = getBooleanArg("extra_from_guide", false);
        renderTags();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 is handled, and its Intent is expected to carry
        // "extra_tag".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String tag = data.getStringExtra("extra_tag");
                // A tag that is already selected is ignored, so the list never gets a second copy
                // from this path.
                if (selectedTagSet.contains(tag))
                    return;
                selectedTagList.add(tag);
                selectedTagSet.add(tag);

                unselectedTags.remove(tag);
                TextView tagView = null;
                // If the typed tag is a predefined one still shown in allTagContent, its view is
                // detached and reused, so the tag does not appear twice.
                if (tagViews.containsKey(tag)) {
                    tagView = tagViews.get(tag);
                    ((ViewGroup) tagView.getParent()).removeView(tagView);
                }
                if (tagView == null) {
                    tagView = (TextView) ViewInflater.inflate(getContext(), R.layout.tag_item_tag);
                    tagView.setText(tag);
                    tagViews.put(tag, tagView);
                }
                // The listener lets a custom tag be deselected later; once deselected it moves
                // into allTagContent like a predefined tag.
                tagView.setOnClickListener(tagClickListener);
                tagContent.addView(tagView);
                markModified();
            }
        }
    }

    /**
     * Toggles a tag using its view text as the key: selected tags move to the end of
     * allTagContent, others to the end of tagContent and selectedTagList. For example, with [a, b]
     * selected, clicking c gives [a, b, c], and then clicking a gives [b, c].
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView tagView = (TextView) view;
            String tag = tagView.getText().toString();
            if (selectedTagSet.contains(tag)) {
                selectedTagSet.remove(tag);
                selectedTagList.remove(tag);
                unselectedTags.add(tag);
                ViewGroup parentGroup = (ViewGroup) view.getParent();
                parentGroup.removeView(view);
                allTagContent.addView(view);

            } else {
                unselectedTags.remove(tag);
                selectedTagSet.add(tag);
                selectedTagList.add(tag);

                ViewGroup parentGroup = (ViewGroup) view.getParent();
                parentGroup.removeView(view);
                tagContent.addView(view);
            }
            markModified();
        }
    };

    /**
     * Set by markModified and never reset in this class, so after any toggle every back press is
     * intercepted.
     */
    private boolean modified = false;

    /**
     * Returning true tells the host that back was handled here; false lets the normal back
     * behaviour run.
     */
    @Override
    public boolean isBackPressBlocked() {
        if (modified) {
            // The guide path returns the selection without the three-tag minimum that submitTags
            // enforces.
            if (fromGuide) {
                Intent data = new Intent();
                data.putExtra("extra_tag", TextUtils.join(",", selectedTagList));
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.modified_alert)
                        .setPositiveButton(R.string.confirm,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        submitTags();
                                    }
                                })
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Cancel discards the edits and finishes without setting a
                                        // result.
                                        getActivity().finish();
                                    }
                                })
                        .show();
            }
            return true;
        } else {
            return false;
        }
    }

    private void submitTags() {
        // For example, with two tags selected the toast shows, nothing is sent, and the screen
        // stays open.
        if (selectedTagList.size() < 3) {
            showToast(R.string.toast_tag_less_three, true);
            return;
        }
        showProgress(getString(R.string.progress_submit));
        String newTag = TextUtils.join(",", selectedTagList);
        RequestBuilder<ContentModel<Boolean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/app/user/update");
        request.setType(new TypeToken<ContentModel<Boolean>>() {
        }.getType());
        request.addParam("tag", newTag);
        request.setListener((ContentModel<Boolean> response) -> {
            if (!isAdded())
                return;
            dismissProgress();
            if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                // The local user is updated only after the server accepts the change, then
                // returned to the caller under "extra_user".
                user.tag = newTag;

                Intent data = new Intent();
                data.putExtra("extra_user", user);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            } else {
                showToast(response.getMessage(), true);
            }
        });
        request.setErrorListener(error -> {
            if (!isAdded())
                return;
            dismissProgress();
            showToast(R.string.toast_network_error, true);
        });
        request.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item only becomes enabled through markModified.
        if (item.getItemId() == R.id.save) {
            submitTags();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Also enables the save item; this requires the host activity to be a ToolbarActivity, because
     * of the cast.
     */
    private void markModified() {
        modified = true;
        ((ToolbarActivity) getActivity()).setMenuItemEnabled(R.id.save, true);
    }

    private void renderTags() {
        String tagsString;
        // The starting tags come from the guide arguments in guide mode, otherwise from user.tag,
        // otherwise there are none.
        if (fromGuide) {
            tagsString = getStringArg("extra_tag");

        } else if (user != null) {
            tagsString = user.tag;
        } else {
            tagsString = null;
        }
        if (!TextUtils.isEmpty(tagsString)) {
            tagContent.removeAllViews();
            String[] tagsArray = tagsString.split(",");
            if (tagsArray != null) {
                for (String tag : tagsArray) {
                    // Skips empty pieces, so "a,,b" yields tags a and b.
                    if (TextUtils.isEmpty(tag))
                        continue;
                    selectedTagList.add(tag);
                    selectedTagSet.add(tag);

                    TextView tagView = (TextView) ViewInflater.inflate(getContext(), R.layout.tag_item_tag);
                    tagView.setText(tag);
                    tagContent.addView(tagView);
                    tagView.setOnClickListener(tagClickListener);
                    tagViews.put(tag, tagView);
                }
            }
        }
        // Predefined tags that are already selected are skipped, so each tag's view sits in
        // exactly one of the two layouts.
        allTagContent.removeAllViews();
        if (allTags != null) {
            for (String tag : allTags) {
                if (!selectedTagSet.contains(tag)) {
                    unselectedTags.add(tag);
                    TextView tagView = (TextView) ViewInflater.inflate(getContext(), R.layout.tag_item_tag);
                    tagView.setText(tag);
                    allTagContent.addView(tagView);
                    tagView.setOnClickListener(tagClickListener);
                    tagViews.put(tag, tagView);
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_modify_tag;
    }
}
