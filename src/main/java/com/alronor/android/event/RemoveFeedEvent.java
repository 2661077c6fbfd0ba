/*
 * Serializable event carrying one feed id string in a public field.
 */
package com.alronor.android.event;

import java.io.Serializable;

public class RemoveFeedEvent implements Serializable {

    public String feedId;

    public RemoveFeedEvent(String feedId) {
        this.feedId = feedId;
    }
}
