package com.alronor.android.event;

import java.io.Serializable;

/**
 * 清理原有视频配置信息的事件
 */
public class VideoClearConfigEvent implements Serializable {
}
