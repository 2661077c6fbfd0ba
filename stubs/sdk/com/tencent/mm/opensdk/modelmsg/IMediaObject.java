/*
 * Stand-in for the WeChat open SDK: the content of a shared message.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

public interface IMediaObject {
    void serialize(Bundle bundle);
}
