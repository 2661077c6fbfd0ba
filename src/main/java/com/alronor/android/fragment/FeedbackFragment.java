/*
 * Lets the user type feedback and post it to the server from the toolbar's done item. When the
 * view is created, a text watcher starts enabling or disabling the done item based on whether the
 * field is empty, and a hint request runs. That request's text, or a local fallback string,
 * becomes the field's hint. Pressing done checks for non-empty text, shows progress and posts the
 * text as the content parameter. It then finishes the host activity on a success code, or toasts
 * the server's message otherwise.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.base.activity.ToolbarActivity;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

/**
 * 反馈页面
 */

public class FeedbackFragment extends BaseFragment {
    /**
     * The feedback input field. It must be assigned before onViewCreated, which attaches the
     * watcher to it and reads its text for the hint request.
     */
    EditText commentView;

    /**
     * Keeps the done item enabled only while the field holds text. After typing "a" the length is
     * 1 and the item turns on; after deleting it the length is 0 and it turns off. The cast
     * assumes the host activity is a ToolbarActivity.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // needed for TextWatcher but not used
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // needed for TextWatcher but not used
        }

        @Override
        public void afterTextChanged(Editable editable) {
            ((ToolbarActivity)getActivity()).setMenuItemEnabled(R.id.item_done, editable.length() > 0);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.feedback_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commentView.addTextChangedListener(textWatcher);

        // The hint arrives asynchronously, so the field keeps whatever hint it already has until
        // one of the callbacks calls showHint.
        loadHint();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_done) {
            // Checked again here even though the watcher disables the item, so an empty submit
            // gets a toast instead of a request.
            if (commentView.length() > 0) {
                hideKeyboard();
                showProgress(getString(R.string.progress_submit));

                RequestBuilder<BaseModel> request = new RequestBuilder<>();
                request.setMethod(Request.Method.POST);
                request.setUrl("https://api.app.example/huotui/feedback/add");
                request.setType(new TypeToken<BaseModel>(){}.getType());
                request.addParam("content", commentView.getText().toString());
                request.setListener(new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        // The response can arrive after the fragment is detached. Returning early
                        // avoids calling getString, showing toasts or using getActivity(), which
                        // is null once the fragment has no activity.
                        if (!isAdded()) {
                            return;
                        }
                        dismissProgress();

                        // Only a success code closes the screen. Any other code keeps the typed
                        // text and shows the server's message instead.
                        if (response.getCode() == BaseModel.CODE_SUCCESS) {
                            showToast(R.string.toast_feedback_submit_success, true);
                            getActivity().finish();
                        } else {
                            showToast(response.getMessage(), true);
                        }
                    }
                });
                request.setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) {
                            return;
                        }
                        dismissProgress();
                        // Transport failures get a generic toast, and the typed text stays in
                        // place so the user can press done again.
                        showToast(R.string.toast_fetch_error, true);
                    }
                });
                request.execute();
            } else {
                showToast(R.string.toast_feedback_empty, true);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 加载提示信息
     */
    private void loadHint() {
        // Falls back to the local hint string in two cases: the server answers with a non-success
        // code or empty data, or the request fails. Either way the field ends with some hint,
        // unless the fragment was detached before the callback ran.
        RequestBuilder<ContentModel<String>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/huotui/feedback/hint");
        request.setType(new TypeToken<ContentModel<String>>(){}.getType());
        request.addParam("", commentView.getText().toString());
        request.setListener(new Response.Listener<ContentModel<String>>() {
            @Override
            public void onResponse(ContentModel<String> response) {
                if (!isAdded()) {
                    return;
                }

                if (response.getCode() == BaseModel.CODE_SUCCESS && !TextUtils.isEmpty(response.getData())) {
                    showHint(response.getData());
                } else {
                    showHint(getString(R.string.hint_feedback));
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                showHint(getString(R.string.hint_feedback));
            }
        });
        request.execute();
    }

    private void showHint(String text) {
        SpannableString hint = new SpannableString(text);
        // The span covers the whole text, from 0 to its length. The true argument makes 15 a dp
        // value, so the hint gets a fixed size of its own rather than following the field's text
        // size.
        hint.setSpan(new AbsoluteSizeSpan(15, true), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentView.setHint(new SpannableString(hint));
    }
}
