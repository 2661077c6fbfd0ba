/*
 * Serializable pairing of a verification code with its int type.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {

    // 验证码类型
    public int type;

    public String code;
}
