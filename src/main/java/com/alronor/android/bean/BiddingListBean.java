/*
 * Serializable pair of bid-level lists, one for buy and one for sell.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class BiddingListBean implements Serializable {
    public List<BiddingItemBean> buy;

    public List<BiddingItemBean> sell;
}
