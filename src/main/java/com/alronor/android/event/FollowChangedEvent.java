/*
 * Serializable event carrying one user id string in a public field.
 */
package com.alronor.android.event;

import java.io.Serializable;

public class FollowChangedEvent implements Serializable {

    public String userId;

    public FollowChangedEvent(String userId) {
        this.userId = userId;
    }
}
