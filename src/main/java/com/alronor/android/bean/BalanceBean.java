/*
 * Serializable balance snapshot with a float balance, a long coin count and two more float
 * amounts.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class BalanceBean implements Serializable {
    public float balance;

    public long coin;

    /**
     * 火花金额
     */
    public float coinAmount;

    /**
     * 可提现的余额
     */
    public float canWithDrawBalance;
}
