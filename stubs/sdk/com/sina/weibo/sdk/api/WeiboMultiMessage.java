/*
 * Stand-in for the Weibo SDK 4.x: the message that a share sends.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject mediaObject;
}
