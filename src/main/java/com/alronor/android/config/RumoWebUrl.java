/*
 * Holds fixed web addresses for H5 pages and app artwork.
 */
package com.alronor.android.config;

/**
 * 存放 H5 链接
 */
public class RumoWebUrl {

    public static final String ICON = "http://wx.app-assets.example/app_icon.png";

    public static final String LICENSE = "";
}
