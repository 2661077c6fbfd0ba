/*
 * Enumerates list item templates, each carrying a fixed integer from 1 to 28 that getValue
 * returns.
 */
package com.alronor.android.model;

/**
 * 列表项的模板类型，决定列表项的布局和绑定方式
 */
public enum TemplateType {
    UGC_FEED(1),
    AD_ITEM_SMALL(2),
    AD_ITEM_LARGE(3),
    AD_ITEM_GROUP(4),
    COMMENT_ITEM(5),
    REPLY_ITEM(6),
    REPLY_MESSAGE(7),
    COMMENT_HISTORY(8),
    PERSON_ITEM(9),
    INVITE_PERSON_ITEM(10),
    FOLDER_ITEM(11),
    CASHOUT_RECORD(12),
    TIKTOK_VIDEO(13),
    TIKTOK_COMMENT_HEADER(14),
    TIKTOK_COMMENT_META(15),
    MY_LIKED_FEED(16),
    MY_LIKED_VIDEO(17),
    NOTIFY_ITEM(18),
    CHAT_SEND_TEXT(19),
    CHAT_SEND_IMAGE(20),
    CHAT_SEND_VIDEO(21),
    CHAT_SEND_VOICE(22),
    CHAT_RECEIVE_TEXT(23),
    CHAT_RECEIVE_IMAGE(24),
    CHAT_RECEIVE_VIDEO(25),
    CHAT_RECEIVE_VOICE(26),
    DETAILS(27),
    TASK(28);

    /**
     * The value is set explicitly, so reordering constants leaves getValue unchanged; every
     * current value is distinct.
     */
    private final int value;

    TemplateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
