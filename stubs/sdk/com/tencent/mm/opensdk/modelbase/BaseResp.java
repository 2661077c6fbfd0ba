/*
 * Stand-in for the WeChat open SDK: WeChat's answer, read from the extras of the intent that
 * WeChat starts the app's WXEntryActivity with ("wx_command_type", "wx_transaction",
 * "wx_err_code", "wx_err_str").
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public static final String KEY_ERR_CODE = "wx_err_code";
    public static final String KEY_ERR_STR = "wx_err_str";

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE, ErrCode.ERR_COMM);
        errStr = bundle.getString(KEY_ERR_STR);
        transaction = bundle.getString(BaseReq.KEY_TRANSACTION);
    }
}
