package com.alronor.base.model;

/**
 * 返回内容实体。
 */
public class ContentModel<T> extends BaseModel {

    /**
     * 数据
     */
    private T data;

    /**
     * 获取返回的结果
     *
     * @return 结果
     */
    public T getData() {
        // Null when the response carried no data; this class has no setter.
        return this.data;
    }
}
