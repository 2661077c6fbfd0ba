/*
 * Stand-in for the Qiniu storage SDK (see UploadManager).
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
