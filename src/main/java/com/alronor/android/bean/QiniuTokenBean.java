/*
 * Serializable pair of a token string and a domain string returned together.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class QiniuTokenBean implements Serializable {
    public String token;
    public String domain;
}
