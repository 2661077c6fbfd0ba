/*
 * Lets the user edit one text property of their profile and post the new value to the user update
 * endpoint. onViewCreated reads the user and a property key from the fragment arguments.
 * setupInputFromType then fills the title, hint and input from the matching UserBean field and
 * records that starting text. The text watcher enables the confirm button only while the input
 * differs from the starting text. clickConfirm sends the input under the property key and, on
 * success, finishes the host activity with RESULT_OK.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.UserBean;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

/**
 * 修改个人信息的某项属性，可以是昵称，个性签名等
 */

public class ModifyPropertyFragment extends BaseFragment {
    /**
     * Profile passed in under "extra_user"; it is only read, to prefill the input, and is never
     * changed here.
     */
    private UserBean user;
    /**
     * Property key such as "nickname" or "brief". It chooses the branch in setupInputFromType and
     * is also the request parameter name in clickConfirm.
     */
    private String type;
    /**
     * Input text right after prefilling; textWatcher compares against it to decide whether there
     * is anything to submit.
     */
    private String originalText;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.input_text)
    EditText inputText;
    @BindView(R.id.confirm_button)
    TextView confirmButton;

    @OnClick(R.id.confirm_button)
    void clickConfirm() {
        // Shown before the request starts; both the success and the error listener dismiss it.
        showProgress(getString(R.string.progress_submit));
        RequestBuilder<ContentModel<Boolean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/app/user/update");
        request.setType(new TypeToken<ContentModel<Boolean>>() {
        }.getType());
        // The key doubles as the parameter name, so type "career" with input "Engineer" posts
        // career=Engineer.
        request.addParam(type, inputText.getText().toString());
        request.setListener((ContentModel<Boolean> response) -> {
            // The response can arrive after the fragment is detached, when getActivity() is null;
            // returning early avoids touching a dead UI.
            if (!isAdded())
                return;
            dismissProgress();
            // Success needs both the success code and non-null data; anything else shows the
            // server's message and keeps the screen open for another try.
            if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                // No result Intent is attached, so the caller only learns that something changed
                // and must reload the profile itself.
                getActivity().setResult(Activity.RESULT_OK);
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here rather than earlier because setupInputFromType needs the bound views. For any
        // recognised type, extra_user must be present, since its fields are dereferenced.
        user = (UserBean) getSerializableArg("extra_user");
        type = getStringArg("extra_type");
        setupInputFromType();
    }

    private void setupInputFromType() {
        // TextUtils.equals is null-safe; an unknown or missing type matches no branch and leaves
        // the input empty.
        if (TextUtils.equals(type, "nickname")) {
            title.setText(R.string.modify_nick);
            tip.setText(R.string.input_new_nick);
            inputText.setText(user.nickname);
        } else if (TextUtils.equals(type, "brief")) {
            title.setText(R.string.modify_signature);
            tip.setText(R.string.input_new_signature);
            inputText.setText(user.brief);
        } else if (TextUtils.equals(type, "career")) {
            title.setText(R.string.modify_career);
            tip.setText(R.string.input_new_career);
            inputText.setText(user.career);
        } else if (TextUtils.equals(type, "tag")) {
            title.setText(R.string.modify_tag);
            tip.setText(R.string.input_new_tag);
            inputText.setText(user.tag);
        } else if (TextUtils.equals(type, "industry")) {
            title.setText(R.string.modify_industry);
            tip.setText(R.string.input_new_industry);
            inputText.setText(user.industry);
        }
        // Captured before the watcher is attached, so the prefilling setText above does not toggle
        // the button. For example, nickname "Amy" retyped as "Amy" keeps the button disabled.
        originalText = inputText.getText().toString();
        inputText.addTextChangedListener(textWatcher);
        // Places the cursor after the prefilled text.
        inputText.setSelection(inputText.length());
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs only on edits, so until the first change the button keeps whatever enabled
            // state the layout gives it.
            confirmButton.setEnabled(!TextUtils.equals(editable.toString(), originalText));
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_modify_property;
    }
}
