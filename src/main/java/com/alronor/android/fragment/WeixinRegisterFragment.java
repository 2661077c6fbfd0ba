/*
 * Completes sign-up for a user who arrived through a Weixin login: the user enters a phone number,
 * requests an SMS code, and submits the code. The login bean from the arguments supplies the open
 * id for both requests and the access token sent as salt. A successful code request disables the
 * code button and starts a once-per-second countdown driven by handler and lastCodeSentTime. A
 * successful registration opens the profile-creation screen for a result, and onActivityResult
 * closes this activity with RESULT_OK when that screen succeeds. Views and click methods are wired
 * by WeixinRegisterFragment_ViewBinding.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.CodeBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.bean.WeixinLoginBean;
import com.alronor.android.config.RumoWebUrl;
import com.alronor.android.router.Navigator;
import com.alronor.android.util.DeviceUtil;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import app.net.RequestBuilder;
import com.alronor.base.util.NetworkUtil;

/**
 * 微信注册
 */
public class WeixinRegisterFragment extends BaseFragment {

    EditText phone;

    EditText code;

    TextView codeButton;

    TextView nextButton;

    /**
     * Created with the fragment, so the countdown runs on the thread that constructed it.
     */
    private Handler handler = new Handler();
    /**
     * The countdown measures elapsed time from this timestamp instead of decrementing a counter,
     * so late ticks do not drift.
     */
    private long lastCodeSentTime;

    private WeixinLoginBean loginBean;

    /**
     * Reposts itself every second until 60 seconds have passed since the code was sent.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the loop once detached, since updating the button and reading resources need
            // the fragment.
            if (!isAdded()) {
                return;
            }
            long durationMilliseconds = System.currentTimeMillis() - lastCodeSentTime;
            // At 60,000 ms or more the button is re-enabled, its label is restored, and no further
            // tick is posted.
            if (durationMilliseconds >= 60000) {
                codeButton.setEnabled(true);
                codeButton.setText(R.string.get_code);
            } else {
                // Shows the remaining seconds; for example, 12,500 ms elapsed gives 60 - 12 = 48.
                codeButton.setText(getString(R.string.code_countdown_format, 60 - durationMilliseconds / 1000));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the profile-creation screen opened in clickNext.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // 用户创建成功，立即关闭创建页面
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests read loginBean, so this argument must be present before either button is
        // used.
        loginBean = (WeixinLoginBean) getSerializableArg("extra_weixin_login");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_weixin_register;
    }

    void clickLicense() {
        Navigator.openWebPage(getContext(), RumoWebUrl.LICENSE);
    }

    void clickCode() {
        // Connectivity and an empty phone field are checked before any progress indicator is
        // shown.
        if (!NetworkUtil.isConnected()) {
            showToast(R.string.network_connection_error, true);
            return;
        }
        String phone = this.phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.phone_empty, true);
            return;
        }
        showProgress(getString(R.string.progress_wait));
        RequestBuilder<ContentModel<CodeBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.service.example/huotui/sms/send");
        builder.setType(new TypeToken<ContentModel<CodeBean>>() {
        }.getType());
        // The phone is re-read from the field and sent with type "0" and the login's open id.
        builder.addParam("mobile", this.phone.getText().toString());
        builder.addParam("type", "0");
        builder.addParam("wxOpenId", loginBean.wxOpenId);
        builder.setListener(new Response.Listener<ContentModel<CodeBean>>() {
            @Override
            public void onResponse(ContentModel<CodeBean> model) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                if (model.getCode() == BaseModel.CODE_SUCCESS) {
                    // The button is disabled, the time recorded, and the first tick posted at
                    // once, so the label changes immediately.
                    codeButton.setEnabled(false);
                    lastCodeSentTime = System.currentTimeMillis();
                    handler.post(countdownRunnable);
                } else {
                    // On a server-side failure the button stays enabled and the server's message
                    // is shown.
                    showToast(model.getMessage(), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.operation_failed, true);
            }
        });
        builder.execute();
    }

    void clickNext() {
        if (!NetworkUtil.isConnected()) {
            showToast(R.string.network_connection_error, true);
            return;
        }
        // Phone and code are only checked for emptiness; any format check is left to the server.
        if (TextUtils.isEmpty(phone.getText())) {
            showToast(R.string.phone_empty, true);
            return;
        }
        if (TextUtils.isEmpty(code.getText())) {
            showToast(R.string.code_empty, true);
            return;
        }

        showProgress(getString(R.string.progress_wait));
        RequestBuilder<ContentModel<UserProfileBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.service.example/huotui/user/wx/register");
        builder.setType(new TypeToken<ContentModel<UserProfileBean>>() {
        }.getType());
        builder.addParam("mobile", phone.getText().toString());
        builder.addParam("openId", loginBean.wxOpenId);
        builder.addParam("smsCode", code.getText().toString());
        // Sends the device id as guid and the login access token as salt, together with the phone,
        // open id and code.
        builder.addParam("guid", DeviceUtil.getUniqueId(getContext()));
        builder.addParam("salt", loginBean.wxAccessToken);
        builder.setListener(new Response.Listener<ContentModel<UserProfileBean>>() {
            @Override
            public void onResponse(ContentModel<UserProfileBean> model) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                // Success needs both the success code and a non-null profile; anything else shows
                // the server message.
                if (model.getCode() == BaseModel.CODE_SUCCESS && model.getData() != null) {
                    // 用户注册成功，创建用户资料
                    Bundle args = new Bundle();
                    args.putSerializable("extra_user_profile", model.getData());
                    // The returned profile goes to the creation screen, and its result comes back
                    // to onActivityResult with request code 1.
                    Navigator.openUriForResult(WeixinRegisterFragment.this, "alronor://user_guide/create_basic", args,
                            1);
                } else {
                    showToast(model.getMessage(), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.operation_failed, true);
            }
        });
        builder.execute();
    }


}
