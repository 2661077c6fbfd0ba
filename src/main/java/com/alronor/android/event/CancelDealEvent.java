/*
 * Event object with one flag telling receivers whether pending orders changed.
 */
package com.alronor.android.event;

/**
 * 挂单有变化（提交了新的买卖单）时发出，订单列表据此刷新
 */
public class CancelDealEvent {

    public boolean changed;

    public CancelDealEvent(boolean changed) {
        this.changed = changed;
    }
}
