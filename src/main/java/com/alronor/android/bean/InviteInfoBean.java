/*
 * Serializable share card for an invitation: title, description, icon URL and link.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class InviteInfoBean implements Serializable {
    public String title;
    public String description;
    public String iconUrl;
    public String url;
}
