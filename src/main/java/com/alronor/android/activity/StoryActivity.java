package com.alronor.android.activity;

import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alronor.android.R;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.router.Navigator;
import com.alronor.base.activity.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 发现页：未登录用户的落地页，可用手机号或微信登录
 */
public class StoryActivity extends BaseActivity {

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.login_button)
    TextView loginButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_story;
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
        req.scope = "snsapi_userinfo";
        req.state = "login";
        wxApi.sendReq(req);
    }
}
