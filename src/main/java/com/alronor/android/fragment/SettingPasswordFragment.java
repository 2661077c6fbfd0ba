/*
 * Lets the user change their password using three fields for the old, new and repeated password
 * and a save button that posts the old and new values. One text watcher is attached to all three
 * fields and rechecks on every edit whether save is enabled. Save shows a progress indicator and
 * sends the request. A success code shows a toast and closes the activity; a failure code shows
 * the server message and a network error shows a generic toast, and both leave the screen open.
 * The forget link hands navigation to the router.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.router.Navigator;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;

public class SettingPasswordFragment extends BaseFragment {

    @BindView(R.id.old_password)
    EditText oldPassword;

    @BindView(R.id.new_password)
    EditText newPassword;

    @BindView(R.id.repeat_password)
    EditText repeatPassword;

    @BindView(R.id.save_button)
    TextView saveButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_modify_password;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // All three fields need at least 6 characters, and the new and repeated values must
            // match exactly. Example: old "abcdef", new "123456" and repeat "12345" keep save
            // disabled; typing a final "6" in the repeat enables it.
            if (oldPassword.getText().length() >= 6 &&
                    newPassword.getText().length() >= 6 &&
                    repeatPassword.getText().length() >= 6 &&
                    TextUtils.equals(newPassword.getText().toString(),
                                     repeatPassword.getText().toString())) {
                saveButton.setEnabled(true);
            } else {
                saveButton.setEnabled(false);
            }
        }
    };

    @OnClick(R.id.save_button)
    void clickSave() {
        // Progress is shown before the request and dismissed in both callbacks.
        showProgress(getString(R.string.progress_submit));
        // The repeated password is not sent, because the watcher already required it to equal the
        // new one before save could be enabled.
        new RequestBuilder<BaseModel>()
                .setMethod(Request.Method.POST)
                .setUrl("https://api.demoapp.example/service/user/password/modify")
                .setType(new TypeToken<BaseModel>() {
                }.getType())
                .addParam("oldPassword", oldPassword.getText().toString())
                .addParam("newPassword", newPassword.getText().toString())
                .setListener(new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        // A reply that arrives after detaching is dropped, and dismissProgress is
                        // skipped along with it.
                        if (!isAdded()) {
                            return;
                        }

                        dismissProgress();
                        if (response.getCode() == BaseModel.CODE_SUCCESS) {
                            showToast(R.string.toast_set_success, true);
                            // Success closes the host activity instead of clearing the fields.
                            getActivity().finish();
                        } else {
                            showToast(response.getMessage(), true);
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) {
                            return;
                        }

                        dismissProgress();
                        showToast(R.string.toast_network_error, true);
                    }
                })
                .execute();
    }

    @OnClick(R.id.forget_password)
    void clickForget() {
        Navigator.openUri(getContext(), "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound here, before onViewCreated attaches the watcher to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One watcher can serve all three fields because it reads every field rather than the
        // edited text s.
        oldPassword.addTextChangedListener(textWatcher);
        newPassword.addTextChangedListener(textWatcher);
        repeatPassword.addTextChangedListener(textWatcher);
    }
}
