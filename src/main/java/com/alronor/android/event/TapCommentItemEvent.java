/*
 * Empty Serializable event type with no fields.
 */
package com.alronor.android.event;

import java.io.Serializable;

public class TapCommentItemEvent implements Serializable {
}
