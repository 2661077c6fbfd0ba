/*
 * Serializable task record: id, name, award type with a String award amount, icon, links, texts, a
 * QR code string, three int counts and an adopted flag.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    public String taskId;

    public String name;

    public int bdAwardType;

    public String bdAwardAmount;

    public String iconUrl;

    public String targetCustomer;

    public String shareLink;

    public String description;

    public String note;

    public String qrcode;

    public int selfCount;

    public int finishCount;

    public int remainCount;

    public String awardPolicy;

    public boolean adopted;
}
