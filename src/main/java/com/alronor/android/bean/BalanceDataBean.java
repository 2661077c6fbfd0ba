/*
 * Serializable wrapper whose only content is a single BalanceBean field.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class BalanceDataBean implements Serializable {
    public BalanceBean balance;
}
