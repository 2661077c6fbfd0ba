/*
 * Turns text into spannables in which each match of the EmojiUtils pattern shows as a drawable,
 * either for a whole string set on a view or for just the changed range of an Editable. Both paths
 * look up the drawable by the matched text, and a match with no drawable stays as plain text.
 */
package com.alronor.android.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alronor.android.view.EmojiSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageSpanHelper {
    static {
        Pattern.compile("<a.*?>.*?</a>");
    }

    /**
     * Views that are neither a TextView nor an EditText are left unchanged.
     */
    private static void setSpannableText(View view, SpannableString spannableString) {
        if (view instanceof TextView) {
            ((TextView) view).setText(spannableString);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(spannableString);
        }
    }

    public static SpannableString toSpannable(Context context, String source) {
        return createSpannable(context, source);
    }

    private static SpannableString createSpannable(Context context, String content) {
        // Null or empty input becomes an empty string, so the result is an empty SpannableString
        // and the matcher never sees null.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        SpannableString spannableString = new SpannableString(content);
        Matcher matcher = EmojiUtils.getPattern().matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Drawable drawable = loadDrawable(context, content.substring(start, end));
            if (drawable != null) {
                ImageSpan imageSpan = new EmojiSpan(drawable);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the match outside
                // the image span.
                spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static void setTextWithImages(Context context, View view, String content) {
        setSpannableText(view, createSpannable(context, content));
    }

    // Replaces matches inside the changed range [start, start + count) with image spans
    public static void applyImageSpans(Context context, Editable editable, int start, int count) {
        // Skips zero-length changes and ranges past the end; for example, start 5 and count 3 need
        // a length of at least 8.
        if (count > 0 && editable.length() >= start + count) {
            CharSequence text = editable.subSequence(start, start + count);
            Matcher matcher = EmojiUtils.getPattern().matcher(text);
            while (matcher.find()) {
                // Match offsets are relative to the subsequence, so start is added; a match at
                // 0..4 in a range starting at 5 becomes 5..9 in the editable.
                int matchStart = matcher.start() + start;
                int matchEnd = matcher.end() + start;
                CharSequence imageText = editable.subSequence(matchStart, matchEnd);
                Drawable drawable = loadDrawable(context, imageText.toString());
                if (drawable != null) {
                    // Typed text gets a plain ImageSpan aligned to the bottom, not the EmojiSpan
                    // used by createSpannable.
                    editable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    private static Drawable loadDrawable(Context context, String imageKey) {
        return EmojiUtils.getDrawable(context, imageKey);
    }
}
