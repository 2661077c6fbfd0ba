/*
 * Serializable entry pairing int type and source codes with their names, plus a String creation
 * time and a float amount.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class DetailsBean implements Serializable {
    public int currencyType;

    public int type;

    public String typeName;

    public int source;

    public String sourceName;

    public String createTime;

    public float amount;
}
