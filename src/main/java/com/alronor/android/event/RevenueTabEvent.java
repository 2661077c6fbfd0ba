/*
 * Event object naming which revenue view switched, own or team, and the chosen period code.
 */
package com.alronor.android.event;

/**
 * 收益页切换了日、月、总计：mine 为我的收益（否则为团队收益），type 为 "1" 日、"2" 月、"3" 总计
 */
public class RevenueTabEvent {

    public boolean mine;
    public String type;

    public RevenueTabEvent(boolean mine, String type) {
        this.mine = mine;
        this.type = type;
    }
}
