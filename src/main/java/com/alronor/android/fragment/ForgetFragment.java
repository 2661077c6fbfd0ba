/*
 * First step of password recovery: the user types a phone number, and the next-step button is
 * enabled only at exactly 11 characters. Clicking it asks the SMS service to send a code for that
 * number. On a success code it opens the next page for result with request code 1, passing
 * "extra_type" "forget" and the number as "extra_phone". When that page returns RESULT_OK, this
 * screen's activity finishes too. Failures show the server message or a network-error toast and
 * keep the screen open.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.alronor.android.bean.CodeBean;
import com.alronor.android.router.Navigator;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

/**
 * 找回密码
 */
public class ForgetFragment extends BaseFragment {

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.next_step_button)
    TextView nextStepButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_forget_password_input_phone;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置输入监听
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact length counts, not the characters. For example, 10 or 12
                // characters disable the button and 11 enables it.
                if (phone.getText().length() == 11) {
                    nextStepButton.setEnabled(true);
                }
                else {
                    nextStepButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches openResetPage. Other codes, and any result other than RESULT_OK,
        // leave this screen open so the user can try again.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
        }
    }

    @OnClick(R.id.next_step_button)
    void clickNextStep() {
        // The next page is not opened directly. It opens only after the SMS request succeeds.
        sendSmsCode();
    }

    /**
     * 打开下一个页面
     */
    private void openResetPage() {
        Bundle args = new Bundle();
        args.putString("extra_type", "forget");
        // The phone field is read again here, at response time, so the page gets whatever the
        // field holds when the reply arrives.
        args.putString("extra_phone", phone.getText().toString());

        // Request code 1 links the returned result to the case handled in onActivityResult.
        Navigator.openUriForResult(this,
                "", args, 1);
    }

    private void sendSmsCode() {
        // The progress indicator is shown before the request and dismissed in both callbacks.
        showProgress(getString(R.string.progress_submit));
        new RequestBuilder<ContentModel<CodeBean>>()
                .setMethod(Request.Method.POST)
                .setUrl("https://api.demoapp.example/service/sms/send")
                .setType(new TypeToken<ContentModel<CodeBean>>() {
                }.getType())
                .addParam("mobile", phone.getText().toString())
                .addParam("type",
                        "1")
                .setListener(new Response.Listener<ContentModel<CodeBean>>() {
                    @Override
                    public void onResponse(ContentModel<CodeBean> response) {
                        // The reply can come after the fragment is detached; returning early
                        // avoids touching UI with no host.
                        if (!isAdded()) {
                            return;
                        }

                        dismissProgress();

                        if (response.getCode() == BaseModel.CODE_SUCCESS) {
                            // Only a success code moves the user forward. Every other code shows
                            // the server's message and stays on this page.
                            openResetPage();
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

}
