/*
 * Adds a read-only order ID to BaseModel's shared response fields.
 */
package com.alronor.base.model;

/**
 * 订单实体。用来定义订单信息的一般类
 */
public class OrderModel extends BaseModel {

    /**
     * 订单ID
     */
    private long orderId;

    /**
     * 获取订单ID
     *
     * @return 订单ID
     */
    public long getOrderId() {
        return this.orderId;
    }
}
