package com.alronor.base.model;

/**
 * 请求状态
 */
public class StatusModel extends BaseModel {

    /**
     * 状态
     */
    private int status;

    /**
     * 获取状态字段状态
     *
     * @return 状态
     */
    public int getStatus() {
        // 0 when the response carried no status; this class has no setter.
        return this.status;
    }
}
