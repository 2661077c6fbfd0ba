/*
 * Asks the system media scanner to index one file path.
 */
package com.alronor.android.media;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * 通知系统扫描新文件，使其出现在相册里
 */
public class MediaScanner {

    public static void scanFile(Context context, String path) {
        // Null MIME types let the scanner infer the type; no completion callback is set.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
