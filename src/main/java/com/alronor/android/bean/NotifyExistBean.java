/*
 * Serializable flag telling whether any new notification exists.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class NotifyExistBean implements Serializable {

    // 是否存在新通知
    public boolean existNew;
}
