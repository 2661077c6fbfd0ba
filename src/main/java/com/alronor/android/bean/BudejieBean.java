/*
 * Serializable item pairing a list of image URL strings with a description.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class BudejieBean implements Serializable {
    public List<String> imageUrl;

    public String desc;
}
