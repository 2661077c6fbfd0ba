/*
 * Serializable counts of days of use and of the current consecutive streak.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class SerialReadBean implements Serializable {

    // 以使用天数
    public int usedDayCount;

    // 当前连续天数
    public int serialDayCount;
}
