/*
 * Serializable bid level pairing a float price with an int amount.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class BiddingItemBean implements Serializable {
    public float price;

    public int applyAmount;
}
