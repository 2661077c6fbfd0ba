/*
 * Holds the same six float profit fields as LeaderInfo, declared in a different order.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class RevenueInfo implements Serializable {
    public float dayProfit;

    public float monthProfit;

    public float yearProfit;

    public float dayExpectProfit;

    public float monthExpectProfit;

    public float yearExpectProfit;

}
