/*
 * Holds session values in static fields in memory only, unlike AppPreferences, so they are lost
 * when the process ends; shareContentType reads 0 until it is set.
 */
package com.alronor.android.prefs;

import com.alronor.android.bean.TaskReadAwardBean;

public class SessionCache {
    private static String sharedArticleId;
    private static int shareContentType;
    private static TaskReadAwardBean taskReadAward;

    public static String getSharedArticleId() {
        return sharedArticleId;
    }

    public static void setSharedArticleId(String articleId) {
        sharedArticleId = articleId;
    }

    public static int getShareContentType() {
        return shareContentType;
    }

    public static void setShareContentType(int type) {
        shareContentType = type;
    }

    /**
     * A null award is ignored, so once an award is set this setter cannot clear it.
     */
    public static void setTaskReadAward(TaskReadAwardBean award) {
        if (award != null) {
            taskReadAward = award;
        }
    }

    public static TaskReadAwardBean getTaskReadAward() {
        return taskReadAward;
    }
}
