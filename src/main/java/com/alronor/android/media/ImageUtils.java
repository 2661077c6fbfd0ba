package com.alronor.android.media;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    public static byte[] compressBitmap(Bitmap bitmap) {
        return compressBitmap(bitmap, false);
    }

    /**
     * 压缩为PNG字节数组
     *
     * @param needRecycle 压缩后是否回收图片
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
