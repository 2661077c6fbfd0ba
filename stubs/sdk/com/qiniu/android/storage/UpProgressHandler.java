/*
 * Stand-in for the Qiniu storage SDK (see UploadManager).
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
