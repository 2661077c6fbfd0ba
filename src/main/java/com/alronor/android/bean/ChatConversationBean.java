/*
 * Serializable summary of one chat conversation: the related user ID and its unread count.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class ChatConversationBean implements Serializable {

    /**
     * 和聊天有关的UserId
     */
    public long chatId;

    /**
     * 未读User数目
     */
    public int noReadCount;
}
