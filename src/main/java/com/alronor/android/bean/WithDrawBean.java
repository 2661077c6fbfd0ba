/*
 * Serializable withdrawal entry: a nickname, an image URL and a long amount.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class WithDrawBean implements Serializable {
    public String nickname;

    public String imageUrl;

    /**
     * 提现金额
     */
    public long amount;
}
