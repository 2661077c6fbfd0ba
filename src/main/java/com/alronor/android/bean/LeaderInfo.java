/*
 * Serializable set of six float profits, actual and expected, each kept per day, month and year.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class LeaderInfo implements Serializable {
    public float dayExpectProfit;

    public float dayProfit;

    public float monthExpectProfit;

    public float monthProfit;

    public float yearExpectProfit;

    public float yearProfit;
}
