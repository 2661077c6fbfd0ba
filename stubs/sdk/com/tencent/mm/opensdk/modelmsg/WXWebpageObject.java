/*
 * Stand-in for the WeChat open SDK: a shared web page.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public class WXWebpageObject implements IMediaObject {
    public String webpageUrl;

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("wx_webpage_url", webpageUrl);
    }
}
