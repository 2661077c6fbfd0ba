/*
 * Serializable triple of a name, a page key string and a count.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class PageKeyBean implements Serializable {
    public String name;
    public String pageKey;
    public int count;
}
