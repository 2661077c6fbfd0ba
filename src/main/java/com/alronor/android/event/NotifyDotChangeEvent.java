package com.alronor.android.event;

import java.io.Serializable;

/**
 *  红点变化消息
 */
public class NotifyDotChangeEvent implements Serializable {
}
