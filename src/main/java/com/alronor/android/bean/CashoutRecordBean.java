package com.alronor.android.bean;

import java.io.Serializable;

/**
 * The field amout keeps its spelling; renaming it changes the name that Java serialization and any
 * field-based mapping see.
 */
public class CashoutRecordBean implements Serializable {

    // 申请时间
    public long applyTime;

    // 提现帐户姓名
    public String payUserName;

    // 提现来源：1:键值来啦
    public int paySource;

    // 提现金额
    public float amout;

    // 提现状态（1:提现中；2：提现通过 ；3：提现失败）
    public int status;

    // 失败原因
    public String failReason;

    // 通过时间
    public long passTime;
    // 失败时间
    public long failTime;
}
