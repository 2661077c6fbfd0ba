/*
 * Serializable reading-reward settings: display time in seconds, coin award and a description.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class TaskReadAwardBean implements Serializable {

    // 悬浮窗显示时间，单位（s）
    public int timeUnit;
    // 奖励金币
    public int coinAward;
    // 阅读每分钟赞描述
    public String awardDesc;
}
