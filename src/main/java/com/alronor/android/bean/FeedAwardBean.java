/*
 * Serializable holder for a single int award value, bdAwardCoin.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class FeedAwardBean implements Serializable {
    public int bdAwardCoin;
}
