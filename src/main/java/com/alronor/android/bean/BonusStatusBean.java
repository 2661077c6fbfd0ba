/*
 * Serializable holder for the single boolean flag canDrawBonus.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class BonusStatusBean implements Serializable {
    public boolean canDrawBonus;
}
