/*
 * Immutable event naming, by a string, the type of list to reload.
 */
package com.alronor.base.event;

/**
 * 让指定类型的列表重新加载的消息
 */
public class RefreshListEvent {

    private final String listType;

    public RefreshListEvent(String listType) {
        this.listType = listType;
    }

    public String getListType() {
        return listType;
    }
}
