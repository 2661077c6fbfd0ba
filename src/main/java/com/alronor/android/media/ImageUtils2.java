package com.alronor.android.media;

import android.widget.ImageView;

import java.util.ArrayList;
import com.alexvasilkov.gestures.animation.ViewPosition;

public class ImageUtils2 {

    /**
     * Always returns a list with exactly one entry, the value looked up for this view.
     */
    public static ArrayList<String> collectImageUrls(ImageView imageView) {
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(ViewPosition.from(imageView).pack());
        return imageUrls;
    }
}
