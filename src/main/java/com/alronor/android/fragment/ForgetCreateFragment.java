/*
 * Screen that takes an SMS code and a new password and posts them, with the phone number from its
 * arguments, to the password reset service. onViewCreated reads the phone from the "extra_phone"
 * argument. It keeps the finish button enabled only while the password is at least six characters
 * long. Clicking the button sends the request. On a success code the host activity gets RESULT_OK
 * and finishes. Any other code, or a network error, shows a toast and leaves the screen open for
 * another try.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;

/**
 * 输入新密码
 */
public class ForgetCreateFragment extends BaseFragment {

    @BindView(R.id.code)
    EditText code;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.finish_button)
    TextView finishButton;

    /**
     * Phone number read once in onViewCreated and sent unchanged as the "mobile" parameter of the
     * reset request.
     */
    private String mobile;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_forget_password_create;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mobile = getStringArg("extra_phone");

        //监听输入框的输入，控制完成按钮的状态
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the password length decides the button state, so the code field can be
                // empty when the button is enabled. For example, "abc12" (5 chars) disables the
                // button and "abc123" (6 chars) enables it. The watcher only runs after an edit,
                // so until then the button keeps the state set by the layout.
                if (password.getText().length() >= 6) {
                    finishButton.setEnabled(true);
                } else {
                    finishButton.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.finish_button)
    void clickFinish() {
        // The progress indicator is shown before the request starts, and each callback below
        // dismisses it.
        showProgress(getString(R.string.progress_submit));
        new RequestBuilder<BaseModel>()
                .setMethod(Request.Method.POST)
                .setUrl("https://api.demoapp.example/service/user/password/reset")
                .setType(new TypeToken<BaseModel>() {
                }.getType())
                .addParam("mobile", mobile)
                .addParam("smsCode", code.getText().toString())
                .addParam("newPassword",
                        password.getText().toString())
                .setListener(new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // here skips getActivity and every UI call on a fragment with no host.
                        if (!isAdded()) {
                            return;
                        }

                        dismissProgress();

                        // Only the success code closes the screen; RESULT_OK tells whatever
                        // started the activity that the password was reset.
                        if (response.getCode() == BaseModel.CODE_SUCCESS) {
                            showToast(R.string.toast_set_success,
                                    true);
                            getActivity()
                                    .setResult(
                                            Activity.RESULT_OK);
                            getActivity().finish();
                        }
                        else {
                            // A non-success reply shows the server's own message, so the wording
                            // comes from the service.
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
                        // Volley reports transport and HTTP failures here, and all of them get the
                        // same generic toast.
                        showToast(R.string.toast_network_error, true);
                    }
                })
                .execute();
    }

}
