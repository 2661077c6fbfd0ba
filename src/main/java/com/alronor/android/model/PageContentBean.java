/*
 * Holds one page of items together with the pageKey cursor sent by the server for fetching the
 * next page.
 */
package com.alronor.android.model;

import java.io.Serializable;
import java.util.List;

public class PageContentBean<T> implements Serializable {
    public List<T> content;
    public String pageKey;
}
