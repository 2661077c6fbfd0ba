package com.alronor.android.event;

import java.io.Serializable;

/**
 * 卡片流用户点击事件
 */
public class TapCardItemEvent implements Serializable {
}
