/*
 * Stand-in for the WeChat open SDK: a request to WeChat, carried in the extras of an intent.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public static final String KEY_TYPE = "wx_command_type";
    public static final String KEY_TRANSACTION = "wx_transaction";

    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putString(KEY_TRANSACTION, transaction);
    }
}
