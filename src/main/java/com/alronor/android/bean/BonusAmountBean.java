/*
 * Serializable holder for a single float bonus amount value.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class BonusAmountBean implements Serializable {
    public float bonusAmount;
}
