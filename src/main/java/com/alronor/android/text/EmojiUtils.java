/*
 * Maps emoji keys, written as a bracketed name, to PNG files in the emoji assets folder.
 * getPattern finds keys in text, getKeys lists every key the folder offers, and getDrawable turns
 * one matched key into a drawable sized for inline text.
 */
package com.alronor.android.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 表情：文字里的表情写作 [名称]，图片是 assets/emoji/名称.png
 */
public class EmojiUtils {

    private static final String DIR = "emoji";
    /**
     * Matches an opening bracket, then one to eight characters that are neither brackets nor
     * whitespace, then a closing bracket. For example "[smile]" matches, but "[a b]" and "[]" do
     * not.
     */
    private static final Pattern PATTERN = Pattern.compile("\\[[^\\[\\]\\s]{1,8}\\]");

    public static Pattern getPattern() {
        return PATTERN;
    }

    /**
     * 所有表情的文字写法
     */
    static List<String> getKeys(Context context) {
        List<String> keys = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(DIR);
            if (files != null) {
                for (String file : files) {
                    if (file.endsWith(".png")) {
                        // Cuts the four-character ".png" suffix and wraps the rest in brackets, so
                        // "smile.png" becomes "[smile]".
                        keys.add("[" + file.substring(0, file.length() - 4) + "]");
                    }
                }
            }
        } catch (IOException e) {
            // A listing failure is only logged, and the method returns an empty list.
            e.printStackTrace();
        }
        return keys;
    }

    /**
     * 表情图片，与文字一样高；没有这个表情时为null
     */
    public static Drawable getDrawable(Context context, String key) {
        // Drops the outer brackets, so the key must be at least two characters long, as every
        // PATTERN match is. "[smile]" opens emoji/smile.png.
        String name = key.substring(1, key.length() - 1);
        try (InputStream in = context.getAssets().open(DIR + "/" + name + ".png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            // This is 20 dp in pixels, truncated. At density 3.0 it is 60, giving a 60×60 square
            // whatever the bitmap's own size.
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
            return drawable;
        } catch (IOException e) {
            // A missing asset makes open throw, and that is reported as null.
            return null;
        }
    }
}
