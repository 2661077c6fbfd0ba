/*
 * Empty serializable event whose class alone is the signal.
 */
package com.alronor.android.event;

import java.io.Serializable;

public class ClearCacheEvent implements Serializable {
}
