/*
 * Serializable revenue entry: contributor and goods names, goods id, a float amount, a long
 * creation time, and platform and settled as ints.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class RevenueBean implements Serializable {
    public String contributorName;

    public String goodsId;

    public float amount;

    public long createTime;

    public String goodsName;

    public int platform;

    public int settled;
}
