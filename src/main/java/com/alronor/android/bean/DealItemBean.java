/*
 * Serializable record of one deal: int type, status and amount fields, two float prices, a long
 * creation time and an entrust id.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class DealItemBean implements Serializable {
    public int dealType;

    public int dealAmount;

    public int entrustAmount;

    public int applyType;

    public float applyPrice;

    public float price;

    public long createTime;

    public long entrustId;

    public int status;
}
