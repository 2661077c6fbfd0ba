/*
 * Serializable result of a check-in: the current streak length and the coins awarded.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class CheckinResultBean implements Serializable {

    /**
     * 连续签到天数
     */
    public int continuousSign;

    /**
     * 奖励金币数
     */
    public int coinAward;
}
