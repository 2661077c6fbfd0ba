/*
 * Landing screen for logged-out users. On every resume a logged-in user is sent to the home route
 * and this activity finishes. Phone login opens the login route. WeChat login sends an
 * authorization request, and the AuthEvent that follows carries a code, which is posted to the
 * server. The reply either stores the user and token, then falls into the resume check's path to
 * home, or opens phone binding with the WeChat data.
 */
package com.alronor.android.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.account.AccountSync;
import com.alronor.android.bean.WeixinLoginBean;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.base.activity.BaseActivity;
import com.alronor.base.event.AuthEvent;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页：未登录用户的落地页，可用手机号或微信登录
 */
public class StoryActivity extends BaseActivity {

    /**
     * Bound by ButterKnife, which needs the field to be non-private.
     */
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.login_button)
    TextView loginButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_story;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on resume covers coming back from the login page as well as the first launch.
        openHomeIfLoggedIn();
    }

    /**
     * 已登录的用户进入首页
     */
    private void openHomeIfLoggedIn() {
        if (AppPreferences.isLoggedIn()) {
            Navigator.openUri(this, RumoIntent.Home.INDEX);
            // Finishing removes this page from the back stack, so back from home does not return
            // here.
            finish();
        }
    }

    @OnClick(R.id.login_button)
    void clickLogin() {
        Navigator.openUri(this, RumoIntent.User.LOGIN);
    }

    /**
     * 请求微信授权，授权结果由 WXEntryActivity 收到
     */
    @OnClick(R.id.wechat_login_button)
    void clickWechatLogin() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // userinfo scope; the state value "login" goes with the request.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        wxApi.sendReq(req);
    }

    /**
     * 微信授权成功：用授权码登录，微信账号还没绑定手机号时去绑定
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthEvent(AuthEvent event) {
        // The loading indicator is hidden in both the success and the error listener.
        showLoading(getString(R.string.progress_wait));
        RequestBuilder<ContentModel<WeixinLoginBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.service.example/huotui/user/wx/login");
        // An anonymous TypeToken subclass keeps the full generic type, so the reply parses into
        // ContentModel of WeixinLoginBean.
        builder.setType(new TypeToken<ContentModel<WeixinLoginBean>>() {
        }.getType());
        builder.addParam("code", event.getCode());
        builder.setListener(new Response.Listener<ContentModel<WeixinLoginBean>>() {
            @Override
            public void onResponse(ContentModel<WeixinLoginBean> model) {
                hideLoading();
                // A non-success code or missing data shows the server's message and stays on this
                // page.
                if (model.getCode() != BaseModel.CODE_SUCCESS || model.getData() == null) {
                    showToast(model.getMessage(), true);
                } else if (model.getData().userInfoWithToken != null) {
                    AppPreferences.saveUserProfile(model.getData().userInfoWithToken);
                    AppPreferences.setSalt(model.getData().userInfoWithToken.salt);
                    AccountSync.onLogin(getApplicationContext());
                    openHomeIfLoggedIn();
                } else {
                    // No user yet: the WeChat reply is passed on so the bind-phone page can finish
                    // the registration.
                    Bundle extras = new Bundle();
                    extras.putSerializable("extra_weixin_login", model.getData());
                    Navigator.openUriWithExtras(StoryActivity.this, RumoIntent.User.REGISTER, extras);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                showToast(R.string.toast_network_error, true);
            }
        });
        builder.execute();
    }
}
