/*
 * Serializable member entry: name, int rank, image URL and float contribution.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class MemberBean implements Serializable {
    public String memberName;

    public int rank;

    public String imageUrl;

    public float contribution;
}
