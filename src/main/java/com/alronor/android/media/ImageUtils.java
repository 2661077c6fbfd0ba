/*
 * Converts drawables to bitmaps, encodes bitmaps as PNG bytes, and packs an ImageView's position
 * into a string list through the gestures library's ViewPosition.
 */
package com.alronor.android.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import com.alexvasilkov.gestures.animation.ViewPosition;

public class ImageUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable hands back its own bitmap, so recycling the result also affects the
            // drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1; the minimum of 1 keeps createBitmap from
        // rejecting a zero or negative size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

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
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bytes are already written to the stream before recycling; the bitmap must not be
            // drawn afterwards.
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Always returns a list with exactly one entry, the value looked up for this view.
     */
    public static ArrayList<String> packViewPositions(ImageView imageView) {
        ArrayList<String> positions = new ArrayList<>();
        positions.add(ViewPosition.from(imageView).pack());
        return positions;
    }
}
