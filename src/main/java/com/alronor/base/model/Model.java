package com.alronor.base.model;

import android.util.SparseArray;

import java.io.Serializable;

/**
 * 带有额外字段的实体。让实体的额外字段可以任意扩充，Model类赋以此责任。
 */

public class Model<T extends Serializable> implements Serializable {

    /**
     * 默认首次
     */
    public static final int MODEL_EXTRA_IS_FIRST = 1;

    /**
     * 默认末次
     */
    public static final int MODEL_EXTRA_IS_LAST = 0x2;

    /**
     * 默认索引
     */
    public static final int MODEL_EXTRA_INDEX = 0x3;

    /**
     * 默认时间
     */
    public static final int MODEL_EXTRA_TIME = 0x8;

    /**
     * 默认评论
     */
    public static final int MODEL_EXTRA_COMMENTS = 0x9;

    /**
     * 请求Id
     */
    public static final int MODEL_EXTRA_REQ_ID = 20;

    /**
     * 动态
     */
    public static final int MODEL_EXTRA_FEED = 31;

    /**
     * 分页
     */
    public static final int MODEL_EXTRA_PAGE = 40;

    /**
     * 模型主要的对象
     */
    private T content;

    /**
     * 额外字段对象集合
     */
    private final SparseArray extras;

    /**
     * 模板类型
     */
    private int templateType;

    /**
     * 构造函数
     *
     * @param content 模型主要的对象
     */
    public Model(T content) {
        // Keys are the MODEL_EXTRA_* values used as plain slot numbers, not bit flags:
        // MODEL_EXTRA_INDEX (0x3) is its own slot, not FIRST | LAST.
        this.extras = new SparseArray();
        this.content = content;
    }

    /**
     * 获取布尔类型的额外字段
     *
     * @param extra 额外字段
     * @return 对应的布尔值
     */
    public boolean getBooleanExtra(int extra) {
        // Returns false both when the slot is empty and when it holds a non-Boolean value, so
        // callers cannot tell those cases from a stored false.
        Object value = this.extras.get(extra);
        if (value != null && value instanceof Boolean) {
            return (Boolean) value;
        }

        return false;
    }

    /**
     * 获取模型对象
     *
     * @return 模型对象
     */
    public T getContent() {
        return this.content;
    }

    /**
     * 获取额外字段
     *
     * @param extra 字段编号
     * @return 对应的字段
     */
    public Object getExtra(int extra) {
        // Null when nothing was put under this key.
        return this.extras.get(extra);
    }

    /**
     * 获取民板对应的类型
     *
     * @return 模板类型
     */
    public int getTemplateType() {
        return this.templateType;
    }

    /**
     * 放置额外属性
     *
     * @param extra 额外属性
     * @param value 额外值
     */
    public void putExtra(int extra, Object value) {
        // append is fastest for increasing keys; a key that is already present has its value
        // replaced rather than duplicated.
        this.extras.append(extra, value);
    }

    /**
     * 设置模板类型
     *
     * @param templateType 模板类型
     */
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
