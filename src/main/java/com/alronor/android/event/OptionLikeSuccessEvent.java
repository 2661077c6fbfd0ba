/*
 * Serializable event carrying one long question id in a public field.
 */
package com.alronor.android.event;

import java.io.Serializable;

public class OptionLikeSuccessEvent implements Serializable {

    public long questionId;

    public OptionLikeSuccessEvent(long questionId) {
        this.questionId = questionId;
    }
}
