/*
 * A BaseModel whose list grows one page at a time. getData returns the live list.
 */
package com.alronor.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据
 */
public class ListModel<T> extends BaseModel {

    private final List<T> data = new ArrayList<>();

    /**
     * 追加一页数据，null 不追加
     */
    public void addList(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
    }

    public List<T> getData() {
        return data;
    }
}
