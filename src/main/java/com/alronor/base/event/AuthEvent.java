/*
 * Immutable event carrying one authorization code, fixed when it is built.
 */
package com.alronor.base.event;

/**
 * 微信授权成功的消息，带授权码
 */
public class AuthEvent {

    private final String code;

    public AuthEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
