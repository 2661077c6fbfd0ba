/*
 * Receives result intents for share and login requests, passes them to IWXAPI.handleIntent, which
 * calls back onResp, and finishes at once, so it never shows a screen. Share outcomes go to
 * ShareHelper as success, cancel or failure; a successful login's code is posted as an AuthEvent
 * on the default EventBus.
 */
package com.alronor.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alronor.android.share.ShareHelper;
import com.alronor.base.event.AuthEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信终端登录、分享响应界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses the IWXAPI made in onCreate when the running instance gets a new intent.
        wxApi.handleIntent(intent, this);
        finish();
    }

    /**
     * Incoming requests are not handled.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 分享成功
                    ShareHelper.getInstance().notifySuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 分享取消
                    ShareHelper.getInstance().notifyCancel();
                    break;
                // Every code other than success and cancel counts as a failure.
                default:
                    // 分享失败
                    ShareHelper.getInstance().notifyFailure();
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The type check marks this as a SendAuth.Resp, which carries the login code.
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            // Failed or cancelled logins and empty codes post nothing, so subscribers get no event
            // for them.
            if (sendAuthResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 授权成功
                if (!TextUtils.isEmpty(sendAuthResp.code)) {
                    // 发布授权代码
                    EventBus.getDefault().post(new AuthEvent(sendAuthResp.code));
                }
            }
        }
    }
}
