/*
 * Immutable event carrying one tag string, fixed when it is built.
 */
package com.alronor.base.event;

/**
 * 关闭页面的消息，tag为"TERMINATE"时关闭所有页面
 */
public class FinishEvent {

    private final String tag;

    public FinishEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
