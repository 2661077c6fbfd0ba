package com.alronor.base.event;

/**
 * 登录状态改变，页面需要重新加载的消息
 */
public class UpdatePageUrlEvent {
}
