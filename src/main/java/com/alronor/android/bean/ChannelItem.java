/*
 * Serializable channel entry made of a long id and a name.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class ChannelItem implements Serializable {
    public long id;
    public String name;
}
