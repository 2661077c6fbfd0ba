/*
 * Reads a whole file from the app's assets into a string, decoding it as UTF-8 only after all
 * bytes are collected.
 */
package com.alronor.android.media;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 里的文本文件
 */
public class AssetReader {

    /**
     * 以 UTF-8 读出整个文件；文件不存在或读取失败时返回空字符串
     */
    public String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps multi-byte characters that straddle two 4096-byte
            // chunks intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
