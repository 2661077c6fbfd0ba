/*
 * Serializable record of one chat message with its sender's details and an int messageType; the
 * body may be held in text or in the image, audio or video metadata fields.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class ChatMessageBean implements Serializable {

    public long chatId;

    public long messageId;

    public String senderName;

    public String senderIntroduction;

    public long senderId;

    public String senderPortrait;

    public int messageType;

    public ImageMetaBean image;
    public AudioMetaBean audio;
    public VideoMetaBean video;

    public String text;
}
