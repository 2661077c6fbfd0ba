/*
 * Serializable option node holding a level, an id, a name and its parent's id.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class OptItem implements Serializable {
    public int level;

    public long optId;

    public String optName;

    public long parentOptId;
}
