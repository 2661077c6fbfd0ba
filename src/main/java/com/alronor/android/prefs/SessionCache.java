package com.alronor.android.prefs;

import com.alronor.android.bean.TaskReadAwardBean;

/**
 * Process-wide values held in memory only. They are lost when the process ends, and nothing here
 * writes them to storage.
 */
public class SessionCache {
    private static String sessionKey;
    private static int pendingCount;
    private static TaskReadAwardBean taskReadAward;

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    public static int getPendingCount() {
        return pendingCount;
    }

    public static void setPendingCount(int count) {
        pendingCount = count;
    }

    public static void setTaskReadAward(TaskReadAwardBean award) {
        // Null is ignored, so once set the award can be replaced but never cleared through this
        // class.
        if (award != null) {
            taskReadAward = award;
        }
    }

    public static TaskReadAwardBean getTaskReadAward() {
        return taskReadAward;
    }
}
