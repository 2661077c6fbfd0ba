package com.alronor.android.event;

import java.io.Serializable;

/**
 * 抖音样式弹窗关闭事件
 */
public class TapTiktokCloseEvent implements Serializable {
}
