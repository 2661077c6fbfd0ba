/*
 * Serializable holder for the current price, which is kept as a String.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class MarketInfoBean implements Serializable {
    public String currentPrice;
}
