/*
 * Stand-in for the Weibo SDK 4.x: the text of a share.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
    public String title;
    public String description;
    public String actionUrl;
}
